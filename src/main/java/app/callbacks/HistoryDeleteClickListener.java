/*
 * Deletes one saved translation after a confirmation click, from either the favorites or the
 * history screen. The position indexes the shared AppState list for that screen. The item's string
 * id is parsed to an int and used in an "_id=<id>" clause on the translator table. After a delete,
 * the screen reloads its list and runs its follow-up step. The dialog is cancelled in both
 * branches.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import calvora.tajiktoenglishtranslator.AppState;
import calvora.tajiktoenglishtranslator.FavoriteActivity;
import calvora.tajiktoenglishtranslator.HistoryActivity;

public final class HistoryDeleteClickListener implements DialogInterface.OnClickListener {

    public final AppCompatActivity owner;

    public final int mode;

    /**
     * An index into AppState.favoriteItems or historyItems, read when clicked; an out-of-range
     * value throws IndexOutOfBoundsException, which the catch below does not handle.
     */
    public final int position;

    public HistoryDeleteClickListener(AppCompatActivity owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    // Deletes the entry at the given position; mode 0 uses the favorites list, otherwise the history list.
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppCompatActivity compatActivity = this.owner;
        int index = this.position;
        switch (this.mode) {
            case 0:
                FavoriteActivity favoriteActivity = (FavoriteActivity) compatActivity;
                // The adapter is opened before its database is used for the delete.
                favoriteActivity.adp.open();
                favoriteActivity.adContainerView.setVisibility(View.VISIBLE);
                favoriteActivity.adTopViewContainer.setVisibility(View.VISIBLE);
                try {
                    ArrayList entries = AppState.favoriteItems;
                    String str = ((TranslationItem) entries.get(index)).id;
                    // For example, id "42" gives the clause "_id=42". A non-numeric id throws
                    // NumberFormatException, which is printed; then nothing is deleted or
                    // reloaded, but the dialog is still cancelled.
                    int id = Integer.parseInt(str);
                    SQLiteDatabase database = favoriteActivity.adp.database;
                    database.delete("translator", "_id=" + id, null);
                    // The list is reloaded before onDialogClosed, so the screen reflects the
                    // deletion.
                    favoriteActivity.loadEntries();
                    favoriteActivity.onDialogClosed();
                } catch (NumberFormatException e) {
                    System.out.println("Could not parse " + e);
                }
                dialogInterface.cancel();
                break;
            default:
                // Any mode other than 0 takes this path, so the owner must be a HistoryActivity.
                HistoryActivity historyActivity = (HistoryActivity) compatActivity;
                historyActivity.adapter.open();
                historyActivity.adContainerView.setVisibility(View.VISIBLE);
                historyActivity.adTopViewContainer.setVisibility(View.VISIBLE);
                try {
                    ArrayList entries2 = AppState.historyItems;
                    String str2 = ((TranslationItem) entries2.get(index)).id;
                    int id2 = Integer.parseInt(str2);
                    historyActivity.adapter.database.delete("translator", "_id=" + id2, null);
                    // After the history reload, this branch calls showAdIfNeeded instead of
                    // onDialogClosed.
                    historyActivity.loadHistory();
                    historyActivity.showAdIfNeeded();
                } catch (NumberFormatException e2) {
                    System.out.println("Could not parse " + e2);
                }
                dialogInterface.cancel();
                break;
        }
    }
}
