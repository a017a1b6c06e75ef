// Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder (not served here).
package c1;

import android.content.Context;

public final class c_2 {
    public c_2(Context context, int geography) {
    }

    public Object e() {
        return this;
    }
}
