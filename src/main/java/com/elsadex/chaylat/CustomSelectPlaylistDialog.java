/*
 * Builds a multi-choice dialog for one chant. newInstance puts the chant in the fragment
 * arguments. onCreateDialog reads the playlists from the database once, shows their names and
 * keeps a tick array, which the OK handler turns into the list sent to the host activity.
 */
package com.elsadex.chaylat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.elsadex.chaylat.dals.PlaylistDal;
import com.elsadex.chaylat.interfaces.CustomSelectPlaylistDialogComunicator;
import com.elsadex.chaylat.models.Playlist;
import com.elsadex.chaylat.models.Track;

import java.util.ArrayList;

/**
 * Lists the stored playlists, each with a check box, for one chant. Confirming hands the chant and
 * the ticked playlists to the activity through CustomSelectPlaylistDialogComunicator; cancelling
 * hands nothing.
 */
public class CustomSelectPlaylistDialog extends DialogFragment {

    /**
     * The chant travels in the arguments bundle, which the framework keeps when it re-creates the
     * fragment, so onCreateDialog can read it back under the same key.
     */
    public static CustomSelectPlaylistDialog newInstance(Track track) {
        Bundle args = new Bundle();
        args.putSerializable("track", track);
        CustomSelectPlaylistDialog dialog = new CustomSelectPlaylistDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Track track = (Track) getArguments().getSerializable("track");
        PlaylistDal playlistDal = new PlaylistDal(getActivity());
        // getConnect must come before getPlaylists, because the query runs on the database field
        // that getConnect sets.
        playlistDal.getConnect();
        final ArrayList<Playlist> playlists = playlistDal.getPlaylists();
        playlistDal.close();
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = playlists.get(i).getName();
        }
        // Index i of names, checked and playlists refers to the same playlist. With two playlists
        // and only the second ticked, checked is {false, true} and chosen holds playlists.get(1).
        final boolean[] checked = new boolean[names.length];
        return new AlertDialog.Builder(getActivity())
                .setTitle(track.getTitle())
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<Playlist> chosen = new ArrayList<>();
                        for (int i = 0; i < checked.length; i++) {
                            if (checked[i]) {
                                chosen.add(playlists.get(i));
                            }
                        }
                        ((CustomSelectPlaylistDialogComunicator) getActivity()).addTrackToPlaylist(track, chosen);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
