// Stand-in for Google Mobile Ads' logger (not served here): writes to android.util.Log.
package f2;

import android.util.Log;

public final class j {
    private static final String TAG = "Ads";

    private j() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void g(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void j(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void k(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
