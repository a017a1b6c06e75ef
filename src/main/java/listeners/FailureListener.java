/*
 * Logs any failed task as an error under the "App Update Error" tag, with the kind number given at
 * construction and the exception's message.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a task's failure. */
public final class FailureListener implements OnFailureListener {
    public final int kind;

    public FailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("App Update Error", "Task " + kind + " failed: " + e.getMessage());
    }
}
