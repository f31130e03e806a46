package com.elsadex.chaylat.interfaces;

import com.elsadex.chaylat.models.Playlist;
import com.elsadex.chaylat.models.Track;

import java.util.ArrayList;

/**
 * The activity that opens the playlist-selection dialog gets the chosen playlists through this.
 */
public interface CustomSelectPlaylistDialogComunicator {
    void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists);
}
