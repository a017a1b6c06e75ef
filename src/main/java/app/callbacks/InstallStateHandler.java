/*
 * Reacts to install-state updates from the Play update manager. On status 11 it shows a prompt
 * whose button completes the update through a mode 2 AppUpdateCallback. On status 4 it removes
 * this handler from the manager's registry. Any other status is only logged.
 */
package app.callbacks;

import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;

import calvora.tajiktoenglishtranslator.MainActivity;
import calvora.tajiktoenglishtranslator.R;
import helpers.UpdateHelper;

public final class InstallStateHandler {

    public final UpdateHelper updateHelper;

    public InstallStateHandler(UpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    // Status 11 means the update is downloaded, status 4 that it is installed.
    public final void handleInstallState(InstallState state) {
        int status = state.installStatus();
        if (status == 11) {
            MainActivity mainActivity = updateHelper.activity;
            String string = mainActivity.getString(R.string.update_downloaded);
            // Mode 2 sends the button press to AppUpdateCallback's default branch, which calls
            // completeUpdate with listener codes 12 and 7.
            UpdateHelper.showPrompt(updateHelper, mainActivity, string, updateHelper.activity.getString(R.string.install), new AppUpdateCallback(updateHelper, 2));
            return;
        }
        if (status == 4) {
            AppUpdateManager updateManager = updateHelper.updateManager;
            if (updateManager != null) {
                // The unregister call runs while holding the manager's monitor; if the manager is
                // null, nothing is unregistered.
                synchronized (updateManager) {
                    updateManager.registry.unregister(this);
                }
                return;
            }
            return;
        }
        Log.i("App Update Status", "InstallStateUpdatedListener: state: " + status);
    }
}
