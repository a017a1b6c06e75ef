/*
 * Success callback for an update-completion task: modes 0 and 1 log the same completion message,
 * any other mode logs nothing, and the argument is ignored. AppUpdateCallback creates it with mode
 * 0 or 1.
 */
package app.callbacks;

import android.util.Log;

import java.util.function.Function;

import kotlin.Unit;

public final class UpdateCompleteCallback implements Function {

    /**
     * Mode 0 comes from the "ready" prompt path and mode 1 from the "downloaded" prompt path.
     */
    public final int mode;

    public UpdateCompleteCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        // Unit is always returned, whatever the mode or input.
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Log.d("App Update Status", "App update completed successfully.");
                return result;
            case 1:
                Log.d("App Update Status", "App update completed successfully.");
                return result;
            default:
                return result;
        }
    }
}
