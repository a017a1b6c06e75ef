/*
 * Handles button clicks in a favorites-screen dialog. Every mode first makes both ad containers
 * visible again and ends by calling onDialogClosed. Mode 1 also deletes every row of the
 * translator table through the activity's adapter and reloads the list. The other modes only
 * cancel the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import calvora.tajiktoenglishtranslator.FavoriteActivity;
import android.view.View;

public final class FavoriteDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Mode 1 confirms clearing; 0 and any other value dismiss.
     */
    public final int mode;

    public final FavoriteActivity activity;

    public FavoriteDialogClickListener(FavoriteActivity favoriteActivity, int mode) {
        this.mode = mode;
        this.activity = favoriteActivity;
    }

    // Mode 1 clears every stored translation; the other modes only close the dialog.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        FavoriteActivity favoriteActivity = this.activity;
        switch (this.mode) {
            case 0: {
                favoriteActivity.adContainerView.setVisibility(View.VISIBLE);
                favoriteActivity.adTopViewContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                favoriteActivity.onDialogClosed();
                return;
            }
            case 1: {
                favoriteActivity.adContainerView.setVisibility(View.VISIBLE);
                favoriteActivity.adTopViewContainer.setVisibility(View.VISIBLE);
                // open() runs before the adapter's database field is read on the next line.
                favoriteActivity.adp.open();
                SQLiteDatabase database = favoriteActivity.adp.database;
                // A null where-clause deletes every row of the translator table; the history
                // delete path uses the same table.
                database.delete("translator", null, null);
                try {
                    // The list is reloaded so the screen shows the emptied table; reload failures
                    // are printed and ignored.
                    favoriteActivity.loadEntries();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the other modes, this branch never calls cancel on the dialog itself.
                favoriteActivity.onDialogClosed();
                return;
            }
            default: {
                favoriteActivity.adContainerView.setVisibility(View.VISIBLE);
                favoriteActivity.adTopViewContainer.setVisibility(View.VISIBLE);
                dialogInterface.cancel();
                favoriteActivity.onDialogClosed();
                return;
            }
        }
    }
}
