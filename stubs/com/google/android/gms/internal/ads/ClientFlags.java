// Stand-in for Google Mobile Ads' client flag reader (not served here): every flag is off.
package com.google.android.gms.internal.ads;

public final class ClientFlags {
    public static final ClientFlags INSTANCE = new ClientFlags();
    public final FlagReader reader = new FlagReader();

    public static final class FlagReader {
        public Object read(AdFlag flag) {
            return Boolean.FALSE;
        }
    }
}
