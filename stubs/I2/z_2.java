// Stand-in for the User Messaging Platform's request executor (not served here): posts to the main looper.
package I2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class z_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
