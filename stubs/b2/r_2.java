// Stand-in for Google Mobile Ads' client flag reader (not served here): every flag is off.
package b2;

import com.google.android.gms.internal.ads.s7;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(s7 flag) {
            return Boolean.FALSE;
        }
    }
}
