/*
 * Handles in-app update events from the Play update library through a single Function whose mode
 * picks the step. Mode 0 takes a check result and, when an update can be started, launches the
 * update flow once through the helper's launcher. Otherwise, on install status 11, it shows a
 * prompt whose button runs a mode 1 callback. Modes 1 and above call completeUpdate and attach
 * success and failure listeners on the main thread. The update manager, launcher and activity all
 * come from the shared UpdateHelper.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import adapters.SuccessListenerAdapter;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.concurrent.Executor;
import java.util.function.Function;
import listeners.FailureListener;
import calvora.tajiktoenglishtranslator.MainActivity;
import calvora.tajiktoenglishtranslator.R;
import helpers.UpdateHelper;
import kotlin.Unit;

public final class AppUpdateCallback implements Function {

    /**
     * Mode 0 checks for an update, mode 1 completes it from the "update ready" prompt, and any
     * other value (InstallStateHandler passes 2) completes it from the "downloaded" prompt.
     */
    public final int mode;
    public final UpdateHelper updateHelper;

    public AppUpdateCallback(UpdateHelper updateHelper, int mode) {
        this.mode = mode;
        this.updateHelper = updateHelper;
    }

    // Mode 0 handles the update check result; the other modes complete a downloaded update.
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                // In mode 0 obj must be an AppUpdateInfo, or the cast throws ClassCastException.
                AppUpdateInfo info = (AppUpdateInfo) obj;
                // The early return happens only when availability is 2 and a pending intent
                // exists; with availability 2 but no pending intent, control falls through to the
                // install-status check below.
                if (info.availability == 2) {
                    PendingIntent pendingIntent = info.pendingIntent;
                    if (pendingIntent != null) {
                        try {
                            // Lets the checked exception be caught below.
                            if (false) {
                                throw (IntentSender.SendIntentException) null;
                            }
                            // Nothing is launched while the update manager is null, and nothing is
                            // logged in that case.
                            if (updateHelper.updateManager != null) {
                                // The update flow is launched at most once per info object.
                                if (pendingIntent != null && !info.intentUsed) {
                                    // The flag is set before launching, so a second apply on the
                                    // same info object does not start the flow again.
                                    info.intentUsed = true;
                                    IntentSender intentSender = pendingIntent.getIntentSender();
                                    IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
                                    updateHelper.updateLauncher.launch(request);
                                }
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // Launch errors are logged and swallowed, and the callback still
                            // returns Unit.
                            Log.e("App Update Error", "SendIntentException: " + e.getMessage());
                        } catch (Exception e2) {
                            Log.e("App Update Error", "Exception: " + e2.getMessage());
                        }
                        // Unit is returned after a launch attempt, whether or not anything was
                        // launched, so the install-status prompt is skipped on this path.
                        return Unit.INSTANCE;
                    }
                }
                // The prompt's action is a new mode 1 callback, so pressing restart runs
                // completeUpdate through the case 1 branch.
                if (info.installStatus == 11) {
                    MainActivity mainActivity = updateHelper.activity;
                    String string = mainActivity.getString(R.string.update_ready);
                    UpdateHelper.showPrompt(updateHelper, mainActivity, string, mainActivity.getString(R.string.restart), new AppUpdateCallback(updateHelper, 1));
                } else {
                    // Any other install status is only logged and shows no prompt.
                    Log.e("App Update Status", "checkForAppUpdateAvailability: something else");
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Returns null when the manager or its task is null; otherwise it returns the task
                // with both listeners attached.
                AppUpdateManager updateManager = this.updateHelper.updateManager;
                if (updateManager != null) {
                    Task task = updateManager.completeUpdate();
                    if (task != null) {
                        UpdateCompleteCallback callback = new UpdateCompleteCallback(0);
                        // Codes 11 and 6 tell this path's listeners apart from the default path,
                        // which uses 12 and 7; the mode 0 success callback logs a completion
                        // message.
                        SuccessListenerAdapter successListener = new SuccessListenerAdapter(11, callback);
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        // Both listeners run on the main-thread executor, so their callbacks may
                        // touch UI state.
                        task.addOnSuccessListener(executor, successListener);
                        task.addOnFailureListener(executor, new FailureListener(6));
                        return task;
                    }
                }
                return null;
            }
            // Same steps as case 1, but with UpdateCompleteCallback(1) and listener codes 12 and
            // 7.
            default: {
                AppUpdateManager updateManager = this.updateHelper.updateManager;
                if (updateManager != null) {
                    Task task = updateManager.completeUpdate();
                    if (task != null) {
                        UpdateCompleteCallback callback = new UpdateCompleteCallback(1);
                        SuccessListenerAdapter successListener = new SuccessListenerAdapter(12, callback);
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        task.addOnSuccessListener(executor, successListener);
                        task.addOnFailureListener(executor, new FailureListener(7));
                        return task;
                    }
                }
                return null;
            }
        }
    }
}
