/*
 * Data access for table translator. A caller first calls open(), which creates a
 * HistoryDatabaseHelper for "MY_DATABASE" at version 2 and opens a writable database. It then
 * calls insert or query, and finally closes dbHelper. The two public fields hold that session.
 * insert writes a row with fav "0", and query maps each matching row to a TranslationItem of
 * trimmed strings.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.callbacks.HistoryDatabaseHelper;
import app.callbacks.TranslationItem;

/** The translation history store: opens the database and reads and writes rows of table translator. */
public final class HistoryAdapter {
    public final Context context;
    public HistoryDatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public HistoryAdapter open() {
        // A new helper on every open; raising this version makes HistoryDatabaseHelper drop and
        // recreate the table, losing every row.
        dbHelper = new HistoryDatabaseHelper(context, "MY_DATABASE", null, 2);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /** Saves one translation, not marked favorite. */
    public long insert(String strLang1, String strLang2, String tagLang1, String tagLang2, String createdAt) {
        ContentValues values = new ContentValues();
        values.put("strlang1", strLang1);
        values.put("strlang2", strLang2);
        values.put("taglang1", tagLang1);
        values.put("taglang2", tagLang2);
        values.put("created_at", createdAt);
        values.put("fav", "0");
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return database.insert("translator", null, values);
    }

    /** Reads the rows that match the selection, in table order. */
    public ArrayList<TranslationItem> query(String selection, String[] selectionArgs) {
        ArrayList<TranslationItem> rows = new ArrayList<>();
        // Null columns, grouping and ordering select every column in natural table order;
        // try-with-resources closes the cursor.
        try (Cursor cursor = database.query("translator", null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                TranslationItem item = new TranslationItem();
                // _id is an integer column read as a string, so 7 becomes "7".
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("_id")).trim();
                item.strLang1 = cursor.getString(cursor.getColumnIndexOrThrow("strlang1")).trim();
                item.strLang2 = cursor.getString(cursor.getColumnIndexOrThrow("strlang2")).trim();
                item.tagLang1 = cursor.getString(cursor.getColumnIndexOrThrow("taglang1")).trim();
                item.tagLang2 = cursor.getString(cursor.getColumnIndexOrThrow("taglang2")).trim();
                item.inputText = cursor.getString(cursor.getColumnIndexOrThrow("created_at")).trim();
                item.fav = cursor.getString(cursor.getColumnIndexOrThrow("fav")).trim();
                rows.add(item);
            }
        }
        return rows;
    }
}
