/*
 * Gives an AlertDialog's positive button a fixed text colour each time the dialog is shown.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class DialogColorOnShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;

    public DialogColorOnShowListener(AlertDialog compatDialog) {
        this.dialog = compatDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The button is fetched inside onShow because AlertDialog creates its buttons when shown,
        // so getButton returns null before then; the colour string has full alpha.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#FF3700B3"));
    }
}
