/*
 * Handles button clicks on the history dialogs, with behaviour chosen by the mode given at
 * construction. Mode 1 empties the "translator" table and reloads the list; mode 0 and any other
 * value only close the dialog. Every mode makes both banner containers visible again, cancels the
 * dialog and then calls showAdIfNeeded.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import calvora.tajiktoenglishtranslator.HistoryActivity;

public final class HistoryDialogListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int mode;

    public HistoryDialogListener(HistoryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                HistoryActivity host = this.activity;
                // The containers are hidden while a dialog is open, so each branch must restore
                // them before closing.
                host.adContainerView.setVisibility(View.VISIBLE);
                host.adTopViewContainer.setVisibility(View.VISIBLE);
                dialog.cancel();
                host.showAdIfNeeded();
                return;
            }
            case 1: {
                HistoryActivity host = this.activity;
                host.adContainerView.setVisibility(View.VISIBLE);
                host.adTopViewContainer.setVisibility(View.VISIBLE);
                // open() must run first, because the database field read on the next line is used
                // straight away.
                host.adapter.open();
                SQLiteDatabase database = host.adapter.database;
                // Passing a null where clause deletes every row in the table.
                database.delete("translator", null, null);
                try {
                    // If the reload fails the error is only printed, and the dialog is still
                    // cancelled.
                    host.loadHistory();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.cancel();
                host.showAdIfNeeded();
                return;
            }
            default: {
                HistoryActivity host = this.activity;
                host.adContainerView.setVisibility(View.VISIBLE);
                host.adTopViewContainer.setVisibility(View.VISIBLE);
                dialog.cancel();
                host.showAdIfNeeded();
                return;
            }
        }
    }
}
