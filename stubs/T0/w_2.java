// Stand-in for WorkManager's Logger (shrunk name): writes debug lines to android.util.Log.
package T0;

import android.util.Log;

public final class w_2 {
    private static final w_2 INSTANCE = new w_2();

    private w_2() {
    }

    public static w_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
