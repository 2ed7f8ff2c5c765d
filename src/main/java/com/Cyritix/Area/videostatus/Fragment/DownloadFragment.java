/*
 * Lists the .mp4 files kept under a "Video Status" folder on external storage in a wrapping grid,
 * with a banner ad above it. onCreateView loads the banner, sets the folder path and starts an
 * AsyncTaskRunner. The runner shows a spinner dialog, walks the folder on a background thread
 * through getfile, and then binds the videos it found to a RecyclerView on the UI thread. getfile
 * collects into the static fileList, which every call and every instance share, so the list has to
 * be cleared before each scan. onDestroyView cancels the runner and removes its dialog and the
 * banner.
 */
package com.Cyritix.Area.videostatus.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.adepter.MycreationVideoAdpter;
import com.Cyritix.Area.videostatus.model.Album;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.File;
import java.util.ArrayList;

public class DownloadFragment extends Fragment {
    Context context;


    private ArrayList<Album> videoList = new ArrayList<>();
    private MycreationVideoAdpter myAlbum_adapter;

    private String folder ;

    private RecyclerView rvdownload;

    private AdView adView;

    private AsyncTaskRunner runner;

    /**
     * Shared result list. getfile appends each match here and returns this same object, so the
     * recursive calls need no merging. A scan also sees whatever earlier scans left here unless
     * the list is cleared first.
     */
    public static ArrayList<Album> fileList = new ArrayList<Album>();

    private InterstitialAd fb_interstitialAd;

    public DownloadFragment() {


    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_download, null);

        RelativeLayout adViewContainer = v.findViewById(R.id.adViewContainer4);
        adView = new AdView(getActivity(), getActivity().getString(R.string.fb_baner), AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        adView.loadAd();
        // The application context is kept for the adapter and layout manager that onPostExecute
        // builds later.
        context =getActivity().getApplicationContext();



        rvdownload = v.findViewById(R.id.recyviewpopluer);
         // For a storage root R, the path is R + "/Video Status/"; File ignores the trailing
         // slash.
         folder = Environment.getExternalStorageDirectory() + File.separator + "Video Status/";

        // execute() calls onPreExecute at once on this thread, so runner.progress is already set
        // by the time onDestroyView reads it.
        runner = new DownloadFragment.AsyncTaskRunner();
        runner.execute();

        return v;
    }

    @Override
    public void onDestroyView() {
        // A scan still running ends with this view: its dialog goes now, and onPostExecute,
        // which would use the gone views, is skipped.
        runner.cancel(false);
        runner.progress.dismiss();
        adView.destroy();
        super.onDestroyView();
    }

    /**
     * Depth-first walk of dir in listing order. Subfolders are entered as they come, and each
     * plain file is matched by a case-sensitive suffix: ".mp3" for "music" (path only) or ".mp4"
     * for "video" (path and name). Any other type adds nothing. A missing or unreadable dir lists
     * as null, and the list comes back unchanged. Example: with "video", dir/a.mp4 and
     * dir/sub/b.MP4 add only a.mp4.
     */
    public static ArrayList<Album> getfile(File dir, String type, Context context) {

        File listFile[] = dir.listFiles();

        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    // The return value is the same static list, so it is not needed here.
                    getfile(listFile[i], type, context);
                } else {
                    Album album = new Album();
                    if ("music".equals(type)) {
                        if (listFile[i].getName().endsWith(".mp3")) {

                            album.strImagePath = listFile[i].toString();
                            fileList.add(album);
                        }
                    } else if ("video".equals(type)) {
                        if (listFile[i].getName().endsWith(".mp4")) {

                            album.strImagePath = listFile[i].toString();

                            album.name = listFile[i].getName();
                            fileList.add(album);
                        }
                    }
                }

            }
            return fileList;
        } else {
            return fileList;
        }

    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private ProgressDialog progress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress = new ProgressDialog(getActivity());
            this.progress.setMessage("Loading...");
            this.progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Emptied before the spinner shows; doInBackground later replaces the reference with a
            // fresh list.
            videoList.clear();
            progress.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // fileList is static, so it is cleared before each scan, or a second run would hold
            // the first run's entries twice. Scans run one at a time on AsyncTask's serial
            // executor, so this happens here and not on the UI thread, and videoList is a copy
            // that a later scan leaves alone.
            fileList.clear();
            videoList = new ArrayList<>(getfile(new File(folder), "video", context));
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progress.dismiss();

            // A new adapter and layout manager are built on every scan. A ROW flexbox with
            // SPACE_EVENLY wraps items onto new lines with equal gaps between them.
            myAlbum_adapter = new MycreationVideoAdpter(videoList, context);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
            rvdownload.setLayoutManager(layoutManager);
            rvdownload.setAdapter(myAlbum_adapter);


        }
    }
}
