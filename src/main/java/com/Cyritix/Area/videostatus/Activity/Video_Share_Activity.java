/*
 * Plays one finished video, shows its name, and lists every .mp4 under the "Video Status" folder
 * of external storage below it, with a banner ad and an interstitial shown on leaving. onCreate
 * reads the "path" and "vid_name" extras, starts playback, loads both ads and starts
 * AsyncTaskRunner. That task clears the static fileList, walks the folder with getfile and binds a
 * copy of the result to rvdownload. The share button hands the played file to other apps through
 * FileProvider. The back key shows the interstitial once it has loaded, and its dismissal finishes
 * the activity.
 */
package com.Cyritix.Area.videostatus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.adepter.MycreationVideoAdpter;
import com.Cyritix.Area.videostatus.model.Album;
import com.Cyritix.Area.videostatus.model.Videolink;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.File;
import java.util.ArrayList;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.VideoView;

import tv.danmaku.ijk.media.player.IjkTimedText;

public class Video_Share_Activity extends AppCompatActivity {
    private RecyclerView rvdownload;
    private MycreationVideoAdpter myAlbum_adapter;
    private String folder;
    /**
     * Static, so it is shared by every instance; getfile appends into it instead of building a
     * list per call, which is why a scan has to clear it first.
     */
    public static ArrayList<Album> fileList = new ArrayList<Album>();
    private InterstitialAd fb_interstitialAd;
    /**
     * This activity's own copy of the scan result, made after each scan and bound to the adapter.
     */
    private ArrayList<Album> videoList = new ArrayList<>();
    private ImageView ivback;
    private ImageView home;
    ArrayList<Videolink> videolink=new ArrayList<>();
    boolean isdownlaoding=true;
    int count=0;
    TextView txttitle;
    String vname,path;
    RelativeLayout view1;
    String url;
    VideoView videoView;
    RelativeLayout r1,r2;
    private AdView adView;
    /**
     * Kept so onDestroy can cancel the scan and close its dialog.
     */
    private AsyncTaskRunner runner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_video_activity);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer5);
        // The placement id comes from string resources, and the banner is 50dp high inside
        // adViewContainer5.
        adView =new AdView(this, getString(R.string.fb_baner), AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();

        // Loaded during onCreate so it can be ready by the time the user presses back.
        fb_interstitialAd = new InterstitialAd(this,getString(R.string.fb_full));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // When the ad was shown from onBackPressed, leaving the screen waits for its
                // dismissal and happens here.
                finish();
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

                Log.i("error", "msg-->" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        fb_interstitialAd.setAdListener(adListener);

        fb_interstitialAd.loadAd();
        txttitle=findViewById(R.id.my_vid_name);
        // path is the file that is both played and shared; vid_name is only shown as the title.
        path=getIntent().getStringExtra("path");
        vname=getIntent().getStringExtra("vid_name");

        view1=findViewById(R.id.view1);
        rvdownload = findViewById(R.id.list);
        videoView = findViewById(R.id.video_view);
         ivback=findViewById(R.id.left_arrow);
         ivback.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 finish();
             }
         });
        // The video view's own LayoutParams object gets a height of 500 pixels and is then set on
        // both view1 and the video view, so the two share one params instance and the same height.
        ViewGroup.LayoutParams layoutParams = this.videoView.getLayoutParams();
        layoutParams.height = 500;
        view1.setLayoutParams(layoutParams);
        videoView.setLayoutParams(layoutParams);

        // setVideoPath returns the view, so getPlayer().start() begins playing that file as soon
        // as the screen opens.
        videoView.setVideoPath(path)
                .getPlayer()
                .start();
        txttitle.setText(vname);
        // The scan root is a "Video Status/" folder directly under the external storage root.
        folder = Environment.getExternalStorageDirectory() + File.separator + "Video Status/";
        runner = new Video_Share_Activity.AsyncTaskRunner();
        // execute() runs onPreExecute before it returns, so runner.progress exists by the end of
        // onCreate, and onDestroy relies on that.
        runner.execute();
        r1=findViewById(R.id.r1);
        // r1 closes the screen directly, without the interstitial that the back key may show.
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        r2=findViewById(R.id.r2);

        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // r2 shares the file being played, not an entry from the list below.
                shareFile();
            }
        });


        // The listener changes no state; its callbacks only log some player events under one tag.
        videoView.setPlayerListener(new PlayerListener() {
            @Override
            public void onPrepared(GiraffePlayer giraffePlayer) {

            }

            @Override
            public void onBufferingUpdate(GiraffePlayer giraffePlayer, int i) {
                Log.e("sdsdsdsd","12");
            }

            @Override
            public void onCompletion(GiraffePlayer giraffePlayer) {
                Log.e("sdsdsdsd","11");
            }

            @Override
            public boolean onInfo(GiraffePlayer giraffePlayer, int i, int i1) {
                return false;
            }

            @Override
            public boolean onError(GiraffePlayer giraffePlayer, int i, int i1) {
                return false;
            }

            @Override
            public void onSeekComplete(GiraffePlayer giraffePlayer) {
                Log.e("sdsdsdsd","9");
            }

            @Override
            public void onPause(GiraffePlayer giraffePlayer) {

            }

            @Override
            public void onRelease(GiraffePlayer giraffePlayer) {
                Log.e("sdsdsdsd","8");
            }

            @Override
            public void onStart(GiraffePlayer giraffePlayer) {

            }

            @Override
            public void onTargetStateChange(int i, int i1) {
                Log.e("sdsdsdsd","7");
            }

            @Override
            public void onCurrentStateChange(int i, int i1) {
                Log.e("sdsdsdsd","6");
            }

            @Override
            public void onDisplayModelChange(int i, int i1) {
                Log.e("sdsdsdsd","5");
            }

            @Override
            public void onPreparing(GiraffePlayer giraffePlayer) {
                Log.e("sdsdsdsd","4");
            }

            @Override
            public void onTimedText(GiraffePlayer giraffePlayer, IjkTimedText ijkTimedText) {
                Log.e("sdsdsdsd","3");
            }

            @Override
            public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int i) {
                Log.e("sdsdsdsd","2");
            }

            @Override
            public void onLazyLoadError(GiraffePlayer giraffePlayer, String s) {
                Log.e("sdsdsdsd","1");
            }
        });


    }
    @Override
    protected void onDestroy() {
        // A scan still running ends with the screen: its dialog goes now, and onPostExecute is
        // skipped.
        runner.cancel(false);
        runner.progress.dismiss();
        adView.destroy();
        fb_interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks dir recursively and appends matching files to the static fileList, returning that same
     * list rather than a new one. key "music" collects .mp3 files with only their path, and
     * "video" collects .mp4 files with path and file name; any other key adds nothing. Matching is
     * case-sensitive, so "clip.MP4" is skipped. Example: for "video", a folder holding a.mp4 and
     * sub/b.mp4 appends two entries, with b added when the loop reaches sub.
     */
    public static ArrayList<Album> getfile(File dir, String key, Context context) {
        File listFile[] = dir.listFiles();
        // listFiles gives null for a path that is not a readable directory, such as a missing
        // folder, and an empty array for an empty one; both cases return fileList unchanged.
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    // The return value is ignored because the recursive call appends to the same
                    // static list.
                    getfile(listFile[i], key, context);

                } else {
                    // An Album is built for every file, but it is only added when the extension
                    // matches the key.
                    Album al = new Album();
                    if ("music".equals(key)) {
                        if (listFile[i].getName().endsWith(".mp3")) {
                            al.strImagePath = listFile[i].toString();
                            fileList.add(al);
                        }
                    } else if ("video".equals(key)) {
                        if (listFile[i].getName().endsWith(".mp4")) {
                            al.strImagePath = listFile[i].toString();
                            al.name = listFile[i].getName();
                            fileList.add(al);
                        }

                    }
                }
            }
        }
        // The shared list itself is returned, so a caller that keeps the result must copy it, as
        // AsyncTaskRunner does.
        return fileList;
    }

    /**
     * Shows the spinner on the main thread, clears and scans in the background, and binds the
     * result on the main thread.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute, then dismissed in onPostExecute or from onDestroy, whichever
         * comes first.
         */
        private ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(Video_Share_Activity.this);
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
        }


        @Override
        protected String doInBackground(String... params) {

            // Cleared before the scan, so entries from an earlier scan or an earlier instance are
            // not repeated. Scans run one at a time on AsyncTask's serial executor, so this
            // happens here and not on the UI thread, and videoList is a copy that a later scan
            // leaves alone.
            fileList.clear();
            videoList = new ArrayList<>(Video_Share_Activity.getfile(new File(folder), "video", getApplicationContext()));
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is closed before binding, even when the scan found no videos and the list
            // stays empty.
            progress.dismiss();
            myAlbum_adapter = new MycreationVideoAdpter(videoList, getApplicationContext());
            // Flexbox with ROW direction wraps the videos across lines, and SPACE_EVENLY spreads
            // each line's leftover width evenly.
            FlexboxLayoutManager layoutManagerStaggered = new FlexboxLayoutManager(getApplicationContext());
            layoutManagerStaggered.setFlexDirection(FlexDirection.ROW);
            layoutManagerStaggered.setJustifyContent(JustifyContent.SPACE_EVENLY);

            rvdownload.setLayoutManager(layoutManagerStaggered);
            rvdownload.setAdapter(myAlbum_adapter);

        }
    }


    /**
     * Sends the played file as EXTRA_STREAM with an mp4 type, as a content URI from the app's
     * FileProvider that the receiving app is allowed to read.
     */
    private void shareFile() {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus ".fileprovider" and must match the provider the
        // app declares. getUriForFile throws IllegalArgumentException when path lies outside the
        // provider's configured paths.
        Uri videoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_STREAM, videoURI);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser makes the user pick the target app each time, under the title "Share video
        // using".
        startActivity(Intent.createChooser(share, "Share video using"));
    }
    @Override
    public void onBackPressed() {

        // When the ad shows, finish waits for onInterstitialDismissed; when it has not loaded yet
        // or failed to load, the screen closes at once.
        if (fb_interstitialAd.isAdLoaded()) {
            fb_interstitialAd.show();
        } else {
            finish();
        }

    }
}
