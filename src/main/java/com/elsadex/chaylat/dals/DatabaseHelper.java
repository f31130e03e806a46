package com.elsadex.chaylat.dals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the playlists, starting with one, and the chants stored in them. The DALs
 * extend this: getConnect() opens it and close() closes it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    protected SQLiteDatabase db;

    public DatabaseHelper(Context context) {
        super(context, "chaylat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlist (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        db.execSQL("INSERT INTO playlist (name) VALUES (?)", new Object[]{"المفضلة"});
        db.execSQL("CREATE TABLE playlist_track (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " playlist_id INTEGER NOT NULL REFERENCES playlist (id), title TEXT NOT NULL, raw_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void getConnect() {
        db = getWritableDatabase();
    }
}
