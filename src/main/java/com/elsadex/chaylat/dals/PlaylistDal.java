/*
 * Queries the playlist table on the connection opened by the inherited getConnect, so callers open
 * it first and close it afterwards.
 */
package com.elsadex.chaylat.dals;

import android.content.Context;
import android.database.Cursor;

import com.elsadex.chaylat.models.Playlist;

import java.util.ArrayList;

/**
 * Reads the stored playlists.
 */
public class PlaylistDal extends DatabaseHelper {

    public PlaylistDal(Context context) {
        super(context);
    }

    public ArrayList<Playlist> getPlaylists() {
        ArrayList<Playlist> playlists = new ArrayList<>();
        // Ordering by id puts the first-created playlist in row 0; an empty table yields an empty
        // list.
        Cursor cursor = db.rawQuery("SELECT id, name FROM playlist ORDER BY id", null);
        while (cursor.moveToNext()) {
            Playlist playlist = new Playlist();
            playlist.setId(cursor.getInt(0));
            playlist.setName(cursor.getString(1));
            playlists.add(playlist);
        }
        cursor.close();
        return playlists;
    }
}
