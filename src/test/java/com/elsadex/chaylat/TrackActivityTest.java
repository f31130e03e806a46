/*
 * Drives the chant list screen under Robolectric: its first contents and bar, removing a row, back
 * and up navigation, playback on tap, and storing a chant through the long-press dialog. The
 * helpers at the end open that dialog, optionally tick its first row, confirm, and read the stored
 * titles back from the database.
 */
package com.elsadex.chaylat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elsadex.chaylat.dals.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own fully set-up
     * activity.
     */
    private final TrackActivity activity = Robolectric.buildActivity(TrackActivity.class).setup().get();

    @Test
    public void opensWithAllChantsUpArrowAdAndPermissions() {
        // The list should hold 48 chants. Rows 0, 17 and 47 spot-check the order, and also that
        // toString gives the title.
        assertEquals(48, activity.list.getCount());
        assertEquals("منقوشة الصدر", activity.list.getItemAtPosition(0).toString());
        assertEquals("شيلة لبى جماله", activity.list.getItemAtPosition(17).toString());
        assertEquals("شيلة كني ظلاله", activity.list.getItemAtPosition(47).toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Reads the private background field of the action bar container to compare its colour.
        ColorDrawable bar = ReflectionHelpers.getField(activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container), "mBackground");
        assertEquals(activity.getResources().getColor(R.color.bg_app), bar.getColor());
        // A non-null request means loadAd was called on the banner.
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.adtrack), "request"));
        // A permission request shows up as an activity started for result. Its extra lists the
        // requested names, which must be both storage permissions in this order.
        String[] asked = shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked));
    }

    @Test
    public void refreshUIDropsTheChantFromTheList() {
        activity.refreshUI(activity.tracks.get(0));
        // Idling the main looper runs any work posted by refreshUI before the count. After that,
        // the former row 1 is the first child.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(47, activity.list.getCount());
        assertEquals("خصرها الخيزرانه", ((TextView) activity.list.getChildAt(0)).getText().toString());
    }

    @Test
    public void backAndUpOpenHome() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        home = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void tapPlaysTheChantAndStopsTheOnePlaying() {
        // Robolectric's media player needs media info for a source before it can prepare; here it
        // gets a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener records each player in creation order, so index 0 belongs to the
        // first tap and index 1 to the second.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(activity.list).performItemClick(0);
        assertEquals(R.raw.aa, shadowOf(players.get(0)).getSourceResId());
        assertTrue(players.get(0).isPlaying());
        shadowOf(activity.list).performItemClick(2);
        // END is the state after release, showing that the first player was released when row 2
        // was tapped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.raw.aaaa, shadowOf(players.get(1)).getSourceResId());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void longPressStoresTheChantInEachTickedPlaylist() {
        // Each round ticks row 0, the seeded playlist, so the titles of rows 1 and then 2 are each
        // stored once, in insertion order.
        confirm(longPress(1), true);
        assertEquals(Arrays.asList("خصرها الخيزرانه"), stored());
        confirm(longPress(2), true);
        assertEquals(Arrays.asList("خصرها الخيزرانه", "خلوه يلعب على كيفه"), stored());
    }

    @Test
    public void cancelOrNothingTickedStoresNothing() {
        AlertDialog dialog = longPress(1);
        // Ticking and then cancelling must store nothing, and so must confirming with no tick.
        shadowOf(dialog.getListView()).performItemClick(0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        confirm(longPress(1), false);
        assertEquals(0, stored().size());
    }

    private AlertDialog longPress(int position) {
        // The listener is called directly with a null view, which the long-press handler does not
        // use. Idling then lets the dialog fragment's show transaction commit.
        activity.list.getOnItemLongClickListener().onItemLongClick(activity.list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the dialog is the playlist seeded when the database was created.
        assertEquals("المفضلة", dialog.getListView().getItemAtPosition(0));
        return dialog;
    }

    private void confirm(AlertDialog dialog, boolean tickFirst) {
        if (tickFirst) {
            shadowOf(dialog.getListView()).performItemClick(0);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> stored() {
        List<String> titles = new ArrayList<>();
        // A separate helper opens the same database file. Joining on the seeded name keeps only
        // that playlist's rows, ordered by insertion.
        Cursor cursor = new DatabaseHelper(activity).getReadableDatabase().rawQuery(
                "SELECT title FROM playlist_track JOIN playlist ON playlist.id = playlist_id WHERE name = ? ORDER BY playlist_track.id",
                new String[]{"المفضلة"});
        while (cursor.moveToNext()) {
            titles.add(cursor.getString(0));
        }
        cursor.close();
        return titles;
    }
}
