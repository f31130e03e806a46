/*
 * Shows a fixed, hard-coded list of tracks, each pairing a title with a raw audio resource, and
 * hands that list, the ListView and the fragment manager to Ultils.sendTrackToPlayer once it is
 * built. onCreate first asks for external-storage read/write permission on API 23 and later, then
 * styles the action bar, loads a banner ad and fills the list in a set order. Through
 * CustomSelectPlaylistDialogComunicator the activity receives a track and the chosen playlists,
 * and writes the track into each of them via TrackDal. refreshUI removes a track from the shared
 * tracks field and redraws the ListView. Back and every menu item lead to SecondActivity.
 */
package com.elsadex.chaylat;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.elsadex.chaylat.business.Ultils;
import com.elsadex.chaylat.dals.ArtistDal;
import com.elsadex.chaylat.dals.TrackDal;
import com.elsadex.chaylat.interfaces.CustomSelectPlaylistDialogComunicator;
import com.elsadex.chaylat.models.Playlist;
import com.elsadex.chaylat.models.Track;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class TrackActivity extends ActionBarParentActivity implements CustomSelectPlaylistDialogComunicator {

    /**
     * Set once in onCreate with this activity as its context.
     */
    TrackDal trackDal;
    ListView list;
    ArtistDal artistDal;
    /**
     * Created at declaration so it is never null; the order of add calls in onCreate is the order
     * handed to Ultils.sendTrackToPlayer.
     */
    ArrayList<Track> tracks = new ArrayList<>();
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * ArrayList.remove(Object) drops only the first element that equals track, and a track not in
     * the list leaves it unchanged while the views still redraw. list is assigned in onCreate, so
     * calling this earlier would throw NullPointerException.
     */
    public void refreshUI(Track track){
        tracks.remove(track);
        list.invalidateViews();
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Only delegates to the superclass; no menu items are added here.
        super.onCreateContextMenu(menu, v, menuInfo);


    }

    /**
     * On API 23 and later, if either storage permission is missing, both are requested together in
     * one call; on older versions nothing happens, since permissions there are granted at install
     * time.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {

                // When the system reports that a rationale should be shown for the write
                // permission, a short toast appears before the request.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Read/Write external storage", Toast.LENGTH_SHORT).show();
                }

                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001); //Any number
            }
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the permission request goes out before
        // any layout exists.
        checkPermission();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview_container_layout);

        // These two single-permission requests, each with request code 1, are made on API 23 and
        // later regardless of current grant state, in addition to the combined request from
        // checkPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
        // Expects the theme to supply an action bar; the Up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // The colour resource is read as text and parsed back into a colour; Color.parseColor
        // throws IllegalArgumentException if that text is not a format it recognises.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(this.getString(R.color.bg_app))));
        // The ad view must exist in listview_container_layout, otherwise mAdView is null and
        // loadAd throws.
        mAdView = findViewById(R.id.adtrack);

        // A default request built with no options.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        trackDal=new TrackDal(this);

        // Must be found before Ultils.sendTrackToPlayer receives it and before refreshUI can
        // invalidate it.
        list = findViewById(R.id.list);

        /*************
         * إضافه الأناشيد
         **************/
        // منقوشة الصدر
        Track track=new Track();
        // Each entry sets a raw resource and a title on a fresh Track and appends it, so position
        // follows the order of add calls: R.raw.aa is index 0, R.raw.aaaaaaa is index 5 and
        // R.raw.ab is index 6.
        track.setRawId(R.raw.aa);
        track.setTitle("منقوشة الصدر");
        tracks.add(track);
        // A new Track is needed for every entry; reusing one object would put the same Track into
        // the list repeatedly, with every slot showing whatever was set last.
        track=new Track();
        track.setRawId(R.raw.aaa);
        track.setTitle("خصرها الخيزرانه");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.aaaa);
        track.setTitle("خلوه يلعب على كيفه");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.aaaaa);
        track.setTitle("دقيت سلف الفرت");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.aaaaaa);
        track.setTitle("الجن تلعب قزوعي");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.aaaaaaa);
        track.setTitle("الراس مرفوع والراية سعودية");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ab);
        track.setTitle("ماقدر على فرقاه ياويل حالي");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ac);
        track.setTitle("زين الوصايف");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ad);
        track.setTitle("اسمع اسمع");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ae);
        track.setTitle("هدو هدو هدو هدو");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.af);
        track.setTitle("مع السلامة");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ag);
        track.setTitle("ي اللى تحسب الحب همس الشفايف");
        tracks.add(track);

        track=new Track();
        track.setRawId(R.raw.ah);
        track.setTitle("زينها زين سعودي");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ai);
        track.setTitle("حنا سعوديين وافهم ياغشيم");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.aj);
        track.setTitle("اميرتن لزين");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.ak);
        track.setTitle("حاضر أبشر سم تم");
        tracks.add(track);
        track=new Track();
        track.setRawId(R.raw.al);
        track.setTitle("يا رفيقي احتزم");
        tracks.add(track);

        // Raw resource names from here run a through z, then zz to zzzzzz; R.raw.a lands at index
        // 17 because 17 entries precede it.
        track=new Track();
        track.setRawId(R.raw.a);
        track.setTitle("شيلة لبى جماله");
        tracks.add(track);
        // شيلة ماهي بحاله
        track=new Track();
        track.setRawId(R.raw.b);
        track.setTitle("شيلة ماهي بحاله");
        tracks.add(track);
        // شيلة طعنتيني
        track=new Track();
        track.setRawId(R.raw.c);
        track.setTitle("شيلة طعنتيني");
        tracks.add(track);
        // شيلة يا أعذب أنفاسي
        track=new Track();
        // Title is set before the raw id here and in several entries below; the order of the two
        // setter calls does not change the Track that gets added.
        track.setTitle("شيلة يا أعذب أنفاسي");
        track.setRawId(R.raw.d);
        tracks.add(track);
        // شيلة سرينا يا عربنا
        track=new Track();
        track.setRawId(R.raw.e);
        track.setTitle("شيلة سرينا يا عربنا");
        tracks.add(track);
        // شيلة يعدلونه
        track=new Track();
        track.setRawId(R.raw.f);
        track.setTitle("شيلة يعدلونه");
        tracks.add(track);
        // شيلة على الموعد
        track=new Track();
        track.setRawId(R.raw.g);
        track.setTitle("شيلة على الموعد");
        tracks.add(track);
        // شيلة ارقصي و تدلعي
        track=new Track();
        track.setRawId(R.raw.h);
        track.setTitle("شيلة ارقصي و تدلعي");
        tracks.add(track);
        // شيلة يا أهل الديره اعلومي اعفاكم
        track=new Track();
        track.setTitle("شيلة يا أهل الديره اعلومي اعفاكم");
        track.setRawId(R.raw.i);
        tracks.add(track);
        // يا فاتن الروح يا الزين
        track=new Track();
        track.setRawId(R.raw.j);
        track.setTitle("يا فاتن الروح يا الزين");
        tracks.add(track);
        // شيلة يا حمامه غريبه
        track=new Track();
        track.setRawId(R.raw.k);
        track.setTitle("شيلة يا حمامه غريبه");
        tracks.add(track);


        track=new Track();
        track.setRawId(R.raw.l);
        track.setTitle("شيلة ليل الغياب");
        tracks.add(track);
        // المرهف الطاغي
        track=new Track();
        track.setTitle("المرهف الطاغي");
        track.setRawId(R.raw.m);
        tracks.add(track);
        // القلب المولع
        track=new Track();
        track.setTitle("القلب المولع");
        track.setRawId(R.raw.n);
        tracks.add(track);
        // بعمري فديته
        track=new Track();
        track.setTitle("بعمري فديته");
        track.setRawId(R.raw.o);
        tracks.add(track);
        // هامة الزين
        track=new Track();
        track.setTitle("هامة الزين");
        track.setRawId(R.raw.p);
        tracks.add(track);
        // من لامة معروفه بكل البقاع
        track=new Track();
        track.setTitle("من لامة معروفه بكل البقاع");
        track.setRawId(R.raw.q);
        tracks.add(track);
        // اتعبتني في غيابك
        track=new Track();
        track.setTitle("شيلة اتعبتني في غيابك");
        track.setRawId(R.raw.r);
        tracks.add(track);
        // شيلة يزعل بسرعه
        track=new Track();
        track.setTitle("شيلة يزعل بسرعه");
        track.setRawId(R.raw.s);
        tracks.add(track);
        //شيلة تعال وينك غبت
        track=new Track();
        track.setTitle("شيلة تعال وينك غبت");
        track.setRawId(R.raw.t);
        tracks.add(track);
        // شيلة تكفون ياللي تمرونه
        track=new Track();
        track.setTitle("شيلة تكفون ياللي تمرونه");
        track.setRawId(R.raw.u);
        tracks.add(track);
        // شيلة ورا ورا
        track=new Track();
        track.setTitle("شيلة ورا ورا");
        track.setRawId(R.raw.v);
        tracks.add(track);
        // شيلة اجمل امالي
        track=new Track();
        track.setTitle("شيلة اجمل امالي");
        track.setRawId(R.raw.w);
        tracks.add(track);
        // شيلة عتيبه ما تهاب المعتدين
        track=new Track();
        track.setTitle("شيلة عتيبه ما تهاب المعتدين");
        track.setRawId(R.raw.x);
        tracks.add(track);
        // شيلة راعي الهوى
        track=new Track();
        track.setTitle("شيلة راعي الهوى");
        track.setRawId(R.raw.y);
        tracks.add(track);
        // شيلة عقب البطاء
        track=new Track();
        track.setTitle("شيلة عقب البطاء");
        track.setRawId(R.raw.z);
        tracks.add(track);
        // شيلة زيدو صفوف الدحيه
        track=new Track();
        track.setTitle("شيلة زيدو صفوف الدحيه");
        track.setRawId(R.raw.zz);
        tracks.add(track);
        // شيلة حلوات الاجسام
        track=new Track();
        track.setTitle("شيلة حلوات الاجسام");
        track.setRawId(R.raw.zzz);
        tracks.add(track);
        // شيلة تطل العمايم
        track=new Track();
        track.setTitle("شيلة تطل العمايم");
        track.setRawId(R.raw.zzzz);
        tracks.add(track);
        // شيلة فتنة الحسن
        track=new Track();
        track.setTitle("شيلة فتنة الحسن");
        track.setRawId(R.raw.zzzzz);
        tracks.add(track);

        // Final entry, bringing the list to 48 tracks, indices 0 to 47.
        track=new Track();
        track.setTitle("شيلة كني ظلاله");
        track.setRawId(R.raw.zzzzzz);
        tracks.add(track);
        // Called only after all 48 entries are added and list is assigned, so the helper receives
        // the complete list together with the ListView and fragment manager.
        Ultils.sendTrackToPlayer(this,tracks,list,getSupportFragmentManager());

    }

    /**
     * Opens one TrackDal connection for the whole loop, calls insertTrack once per playlist with
     * that playlist's id, then closes it. An empty playlists list opens and closes without
     * inserting, and a playlist that appears twice gets two insertTrack calls. If insertTrack
     * throws, the exception leaves the method before close runs, since there is no finally block.
     */
    @Override
public void addTrackToPlaylist(Track track, ArrayList<Playlist> playlists){
        // A local TrackDal is created here rather than using the trackDal field.
        TrackDal trackDal=new TrackDal(this);
        // getConnect is called before the first insertTrack, and close comes only after the loop
        // ends.
        trackDal.getConnect();
        for(int i=0;i<playlists.size();i++){
            trackDal.insertTrack(track,playlists.get(i).getId());

        }
        trackDal.close();



    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; SecondActivity is brought back with everything above
        // it cleared, and this activity is finished, so neither stacks up.
        startActivity(new Intent(TrackActivity.this,SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Up, returns to SecondActivity, clearing what is above it. The
        // superclass result is returned unchanged afterwards.
        startActivity(new Intent(TrackActivity.this,SecondActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        return super.onOptionsItemSelected(item);
    }
}
