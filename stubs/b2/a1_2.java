// Stand-in for Google Mobile Ads' request parcel maker (not served here): the request is its own parcel.
package b2;

import android.content.Context;

public final class a1_2 {
    private a1_2() {
    }

    public static Object a(Context context, A0_2 request) {
        return request;
    }
}
