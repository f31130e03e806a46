/*
 * Adds one playlist_track row per chant and playlist on the inherited connection, which getConnect
 * must already have opened.
 */
package com.elsadex.chaylat.dals;

import android.content.ContentValues;
import android.content.Context;

import com.elsadex.chaylat.models.Track;

/**
 * Stores chants in playlists.
 */
public class TrackDal extends DatabaseHelper {

    public TrackDal(Context context) {
        super(context);
    }

    public void insertTrack(Track track, int playlistId) {
        ContentValues values = new ContentValues();
        values.put("playlist_id", playlistId);
        values.put("title", track.getTitle());
        values.put("raw_id", track.getRawId());
        // insertOrThrow raises an SQLException when the insert fails, rather than returning -1.
        db.insertOrThrow("playlist_track", null, values);
    }
}
