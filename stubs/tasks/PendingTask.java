// Stand-in for Play services Tasks' Task (not served here): a result or failure delivered to listeners on executors.
package tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

import threading.TaskExecutor;

public final class PendingTask {
    private final List<Runnable> waiting = new ArrayList<>();
    private volatile boolean complete;
    private volatile Object result;
    private volatile Exception failure;

    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.complete(result);
        return task;
    }

    public static PendingTask forFailure(Exception e) {
        PendingTask task = new PendingTask();
        task.fail(e);
        return task;
    }

    public PendingTask onSuccess(TaskExecutor executor, OnSuccessListener listener) {
        whenDone(() -> executor.execute(() -> {
            if (failure == null) {
                listener.onSuccess(result);
            }
        }));
        return this;
    }

    public PendingTask onFailure(TaskExecutor executor, OnFailureListener listener) {
        whenDone(() -> executor.execute(() -> {
            if (failure != null) {
                listener.onFailure(failure);
            }
        }));
        return this;
    }

    public PendingTask onSuccess(OnSuccessListener listener) {
        return onSuccess(DefaultExecutors.DEFAULT, listener);
    }

    public PendingTask onFailure(OnFailureListener listener) {
        return onFailure(DefaultExecutors.DEFAULT, listener);
    }

    public void complete(Object value) {
        finish(value, null);
    }

    public void fail(Exception e) {
        finish(null, e);
    }

    public boolean isComplete() {
        return complete;
    }

    public Object getResult() {
        return result;
    }

    private void whenDone(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }

    private void finish(Object value, Exception e) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            failure = e;
            complete = true;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : toRun) {
            action.run();
        }
    }
}
