// Stand-in for Google Mobile Ads' main-thread check (not served here): logs off the main looper.
package w2;

import android.os.Looper;
import android.util.Log;

public final class y_2 {
    private y_2() {
    }

    public static void d(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.w("Ads", msg);
        }
    }
}
