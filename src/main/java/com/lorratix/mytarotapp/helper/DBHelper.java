/*
 * SQLite helper for the saved readings, shared through getInstance: saveSpread writes a row and
 * returns its id, removeSpread deletes by that id, and getSavedSpreads returns a cursor over all
 * rows. The table is created on first open.
 */
package com.lorratix.mytarotapp.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Stores the saved readings: a name, the spread key, the title and the card indices, comma
 * separated.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static DBHelper instance;

    public static synchronized DBHelper getInstance(Context context) {
        // Keeps the application context rather than the caller's, since the single instance lives
        // as long as the process.
        if (instance == null)
            instance = new DBHelper(context.getApplicationContext());
        return instance;
    }

    private DBHelper(Context context) {
        super(context, "spreads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE spreads (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, spread TEXT, title TEXT, cards TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Returns the row id of the new reading. */
    public int saveSpread(String name, String spread, String title, ArrayList cards) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("spread", spread);
        values.put("title", title);
        // The indices are joined with commas, so [5, 40, 12] is stored as "5,40,12";
        // SavedSpreadsActivity splits the text back into numbers.
        values.put("cards", TextUtils.join(",", cards));
        // SQLiteDatabase.insert returns -1 when the row cannot be written.
        return (int) getWritableDatabase().insert("spreads", null, values);
    }

    public void removeSpread(int id) {
        getWritableDatabase().delete("spreads", "_id = ?", new String[]{String.valueOf(id)});
    }

    /** The saved readings, oldest first. */
    public Cursor getSavedSpreads() {
        // A null column list returns every column in table order: _id, name, spread, title, cards.
        // AUTOINCREMENT keeps ids rising, so ordering by _id gives insertion order.
        return getReadableDatabase().query("spreads", null, null, null, null, null, "_id");
    }
}
