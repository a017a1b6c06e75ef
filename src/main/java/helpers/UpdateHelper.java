/*
 * Bundles the main screen, its app update manager and the launcher for update flows into one
 * object that update callbacks are built on. It also shows prompts for them: an indefinite
 * snackbar on the activity's content root whose button hands the clicked view to a caller's
 * function.
 */
package helpers;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.function.Function;

import calvora.tajiktoenglishtranslator.MainActivity;

/** The app's in-app update helper: the main screen, its update manager and the launcher for the update flow. */
public final class UpdateHelper {
    public final MainActivity activity;
    public final AppUpdateManager updateManager;
    public final ActivityResultLauncher<IntentSenderRequest> updateLauncher;

    public UpdateHelper(MainActivity activity, AppUpdateManager updateManager, ActivityResultLauncher<IntentSenderRequest> updateLauncher) {
        this.activity = activity;
        this.updateManager = updateManager;
        this.updateLauncher = updateLauncher;
    }

    /** Shows a prompt whose action runs fn. */
    public static void showPrompt(UpdateHelper updateHelper, MainActivity activity, String text, String action, Function fn) {
        // The snackbar stays until its action is pressed or it is dismissed in code, and the value
        // fn returns is dropped.
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_INDEFINITE)
                .setAction(action, view -> fn.apply(view))
                .show();
    }
}
