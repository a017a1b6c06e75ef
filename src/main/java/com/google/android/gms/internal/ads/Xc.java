package com.google.android.gms.internal.ads;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.material.snackbar.Snackbar;

import java.util.function.Function;

import calvora.tajiktoenglishtranslator.MainActivity;
import update.UpdateManager;

/** The app's in-app update helper: the main screen, its update manager and the launcher for the update flow. */
public final class Xc {
    public final MainActivity w;
    public final UpdateManager x;
    public final ActivityResultLauncher<IntentSenderRequest> z;

    public Xc(MainActivity activity, UpdateManager updateManager, ActivityResultLauncher<IntentSenderRequest> launcher) {
        this.w = activity;
        this.x = updateManager;
        this.z = launcher;
    }

    /** Shows a prompt whose action runs fn. */
    public static void l(Xc xc, MainActivity activity, String text, String action, Function fn) {
        Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_INDEFINITE)
                .setAction(action, view -> fn.apply(view))
                .show();
    }
}
