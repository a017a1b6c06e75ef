// Stand-in for Play services Tasks' default executors (not served here): the main thread executor.
package tasks;

import android.os.Handler;
import android.os.Looper;

import threading.TaskExecutor;

public final class DefaultExecutors {
    public static final TaskExecutor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);

    private DefaultExecutors() {
    }
}
