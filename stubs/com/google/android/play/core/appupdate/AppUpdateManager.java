// Stand-in for Play in-app update's AppUpdateManager (the app reads its internals): no update unless a test sets one.
package com.google.android.play.core.appupdate;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    public final InstallListenerRegistry registry = new InstallListenerRegistry();
    private volatile AppUpdateInfo updateInfo;

    AppUpdateManager() {
    }

    public void setUpdateInfo(AppUpdateInfo info) {
        updateInfo = info;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = updateInfo;
        if (info == null) {
            info = new AppUpdateInfo();
            info.availability = 1;
        }
        // Answers at once from memory, where Play asks the Play Store for the app's update state.
        return Tasks.forResult(info);
    }

    /**
     * Installs nothing, unlike Play: it only completes the task and reports status 4 to each
     * registered listener on the main looper.
     */
    public Task<Void> completeUpdate() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            source.setResult(null);
            setInstallState(4);
        });
        return source.getTask();
    }

    public void setInstallState(int status) {
        List<InstallStateUpdatedListener> current;
        synchronized (registry) {
            current = new ArrayList<>(registry.listeners.values());
        }
        for (InstallStateUpdatedListener listener : current) {
            listener.onStateUpdate(new InstallState(status));
        }
    }
}
