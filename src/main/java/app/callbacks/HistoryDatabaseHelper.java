/*
 * Creates table translator on first open, and on an upgrade drops and recreates it, so saved rows
 * do not survive a version bump.
 */
package app.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the translation history database and creates its translator table. */
public final class HistoryDatabaseHelper extends SQLiteOpenHelper {

    public HistoryDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but _id is text, so fav holds the strings "0" or "1", as HistoryAdapter
        // writes and queries them.
        db.execSQL("create table translator (_id integer primary key autoincrement, strlang1 text, strlang2 text,"
                + " taglang1 text, taglang2 text, created_at text, fav text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists translator");
        onCreate(db);
    }
}
