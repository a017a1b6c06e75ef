package app.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;

import compat.CompatDialog;

public final class DialogColorOnShowListener implements DialogInterface.OnShowListener {

    public final CompatDialog dialog;

    public DialogColorOnShowListener(CompatDialog compatDialog) {
        this.dialog = compatDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Recolors the dialog button each time the dialog is shown; #FF3700B3 is a fully opaque
        // ARGB color.
        this.dialog.controller.button.setTextColor(Color.parseColor("#FF3700B3"));
    }
}
