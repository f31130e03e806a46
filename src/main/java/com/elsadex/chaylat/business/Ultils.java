package com.elsadex.chaylat.business;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elsadex.chaylat.CustomSelectPlaylistDialog;
import com.elsadex.chaylat.models.Track;

import java.util.ArrayList;

/**
 * The shared player list setup.
 */
public class Ultils {

    /** The chant playing now, if any. */
    private static MediaPlayer player;

    /**
     * Shows the tracks in the list, from the very list given, so that a removal from it shows.
     * A tap plays a track, stopping the one playing first; a long press opens the
     * playlist-selection dialog for it.
     */
    public static void sendTrackToPlayer(final Context context, final ArrayList<Track> tracks, ListView list,
                                         final FragmentManager fragmentManager) {
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, tracks));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (player != null) {
                    player.stop();
                    player.release();
                }
                player = MediaPlayer.create(context, tracks.get(position).getRawId());
                player.start();
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                CustomSelectPlaylistDialog.newInstance(tracks.get(position)).show(fragmentManager, "playlists");
                return true;
            }
        });
    }
}
