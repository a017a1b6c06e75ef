// Stand-in for Play in-app update's AppUpdateManager (not served here): no update unless a test sets one.
package update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;

public final class UpdateManager {
    public final InstallRegistry registry = new InstallRegistry();
    private volatile UpdateInfo updateInfo;

    private static UpdateManager instance;

    private UpdateManager() {
    }

    /** One manager per process, as the Play library keeps one per app. */
    public static synchronized UpdateManager create(Context context) {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void setUpdateInfo(UpdateInfo info) {
        updateInfo = info;
    }

    public PendingTask getAppUpdateInfo() {
        UpdateInfo info = updateInfo;
        if (info == null) {
            info = new UpdateInfo();
            info.availability = 1;
        }
        return PendingTask.forResult(info);
    }

    public PendingTask completeUpdate() {
        PendingTask task = new PendingTask();
        new Handler(Looper.getMainLooper()).post(() -> {
            task.complete(null);
            setInstallState(4);
        });
        return task;
    }

    public void setInstallState(int status) {
        List<InstallStateListener> current;
        synchronized (registry) {
            current = new ArrayList<>(registry.listeners.values());
        }
        for (InstallStateListener listener : current) {
            listener.onStateUpdate(new zza(status));
        }
    }
}
