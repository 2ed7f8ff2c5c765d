/*
 * Shows one video chosen on an earlier screen and lets the user like, share or download it, with a
 * list of related videos below it. onCreate reads the video id, category and list type from the
 * launching Intent, sets up banner and interstitial ads, and starts two requests: one counts a
 * view and one fetches the video's details. Whether the category name contains "full screen"
 * decides which endpoints are used for details, likes and views, and how tall the player is. The
 * details response fills the shared fields path, video_like and loaded, and the like, share and
 * download handlers then read them. init fills one of three RecyclerViews with a category list, a
 * paged "recent" list or a horizontal full-screen list, depending on the "abc" extra.
 */
package com.Cyritix.Area.videostatus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.RecyclerViewClickListener;
import com.Cyritix.Area.videostatus.Util.Glob;
import com.Cyritix.Area.videostatus.adepter.FullVideoAdapter;
import com.Cyritix.Area.videostatus.adepter.VideostatusListAdpter;
import com.Cyritix.Area.videostatus.adepter.VideostatusListAdpter_1;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.Cyritix.Area.videostatus.model.Singal_fullscreen;
import com.Cyritix.Area.videostatus.model.Video_like;
import com.Cyritix.Area.videostatus.model.Videolink;
import com.Cyritix.Area.videostatus.model.VideostatusView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.tcking.viewquery.ViewQuery;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Implements RecyclerViewClickListener, but its own onClick only logs; item taps from the category
 * adapter go to the separate listener built in onCreate.
 */
public class ListExample2Activity extends AppCompatActivity implements RecyclerViewClickListener {

    /**
     * ViewQuery helper; init uses it to look up the three lists, so it must be assigned before
     * init runs.
     */
    protected ViewQuery $;
    VideoView video_view;
    private VideoView videoView;
    ImageView likes_video, more_icon, download_video;
    /**
     * Id from the "link_id1" extra; the details, like and view-count requests all send it.
     */
    String linkid;
    int position, position1;
    /**
     * This screen's "recent" list: the response replaces it, and loadMore appends to it.
     */
    public ArrayList<RecntAddvideo> RecentArrayList = new ArrayList<>();
    /**
     * Adapter for the category list, built in init when the list type is "aa".
     */
    VideostatusListAdpter categoryAdpter;
    /**
     * Replaced by the "catname" extra in onCreate, so the default only holds until then.
     */
    String catname = "Full Screen";
    String catid;
    /**
     * Replaced by the category response in init.
     */
    ArrayList<VideostatusView> categoryArrayList = new ArrayList<>();
    RelativeLayout view1;
    /**
     * True until the video counts as liked. It turns false when the detail response reports a like
     * or when a like is sent, and that blocks further likes; a like that fails turns it back.
     */
    boolean clicked = true;
    /**
     * Set to true only when a details response arrives, so like taps are ignored until the video's
     * like state is known.
     */
    boolean loaded = false;
    /**
     * Stream URL taken from the details response; download and share both use it, and it is null
     * until that response arrives.
     */
    String path, vidname;
    private TextView eye_count, heart_count;
    /**
     * Like count shown next to the heart; set from the details response and raised by one after a
     * successful like.
     */
    private int video_like = 0;
    Context context;
    private AdView adView;
    private InterstitialAd fb_interstitialAd;
    private int[] f_xy = new int[2];
    private int[] recyclerView_xy = new int[2];

    MediaController mc;
    TextView text;
    RecyclerView recyclerView, recyclerView2, recyclerView3;
    /**
     * Adapter for the paged "recent" list; loadMore adds rows to it through RecentArrayList.
     */
    VideostatusListAdpter_1 recentaddAdpter;
    /**
     * Static, so shared by every instance. Each "full" response replaces it.
     */
    public static ArrayList<Fullscreen_home> categoryArrayList1 = new ArrayList<>();
    /**
     * Adapter for the horizontal full-screen list, built over categoryArrayList1.
     */
    FullVideoAdapter fullAdpter;
    private LinearLayoutManager horizontalLayoutManager;
    private ProgressDialog pDialog;
    String vidname1;

    /**
     * Sets up ads, reads the Intent, wires the buttons and starts the network work. The view-count
     * and details requests start before init, so they run alongside the list request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        //banner_ad
        RelativeLayout adContainer = findViewById(R.id.adViewContainer2);
        // A 50dp banner, added to its container before loadAd is called.
        adView = new AdView(this, getString(R.string.fb_baner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        // The interstitial is loaded here, ahead of time, so onBackPressed can show it at once if
        // it is ready.
        fb_interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.fb_full));
        fb_interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("error", "msg-->" + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Closing the ad always leads to the main screen, not back to the screen before this
            // one, and this screen is finished.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent i = new Intent(ListExample2Activity.this, First_MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        fb_interstitialAd.loadAd();

        context = this;
        recyclerView = findViewById(R.id.list);
        recyclerView2 = findViewById(R.id.list2);
        recyclerView3 = findViewById(R.id.list3);

        // All list and endpoint choices come from these extras; catname and type are used later
        // without a null check.
        Intent intent = getIntent();
        linkid = intent.getStringExtra("link_id1");
        position1 = intent.getIntExtra("poss1", 0);
        vidname1 = intent.getStringExtra("vname1");
        catname = intent.getStringExtra("catname");
        catid = intent.getStringExtra("catid");
        type = intent.getStringExtra("abc");
        // The view count shown before the details load comes from the "view" extra; if the extra
        // is missing, view_s becomes null.
        try {
            view_s = intent.getStringExtra("view");
        } catch (Exception e) {
            e.printStackTrace();
        }

        eye_count = findViewById(R.id.eye_count);
        // Shows the count passed in at once; the details response later replaces it with the
        // server's count.
        eye_count.setText(view_s);
        // Sends a view count for this video. Its response is only logged, so the count shown on
        // screen does not change from it.
        new view_inc(linkid).execute();


        download_video = findViewById(R.id.download_icon);
        download_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads whatever path holds when tapped; before the details arrive it is null,
                // and the task then reports its failure message.
                new DownloadFile().execute(path);
            }
        });

        more_icon = findViewById(R.id.more_icon);

        more_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share_Video();
            }
        });

        heart_count = findViewById(R.id.heart_count);
        likes_video = findViewById(R.id.heart_icon);
        likes_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must hold: details loaded and not yet liked. clicked is cleared
                // before the request so a second tap cannot send another like while the first is
                // in flight.
                if (loaded && clicked) {
                    clicked = false;
                    new LikeVideo(linkid, String.valueOf(Glob.loadData(ListExample2Activity.this))).execute();
                }
            }
        });

        text = findViewById(R.id.my_vid_name);
        text.setText(vidname1);

        r1 = findViewById(R.id.r1);
        r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        r2 = findViewById(R.id.r2);
        r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ListExample2Activity.this, First_MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        // Handed to the category adapter in init; its onClick only shows a toast and logs.
        listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                Toast.makeText(context, "gggggg", Toast.LENGTH_SHORT).show();
                Log.e("nhsdjhdjfhsjd", "wdwdwdwdwdwdw");
            }
        };
        Log.e("nhsdjhdjfhsjd", "======>");

        // Case-insensitive substring test, so any category name containing "full screen" uses the
        // full-screen endpoints. The same test is repeated in setvideo, LikeVideo and view_inc.
        if (catname.toLowerCase().contains("full screen")) {
            new LongOperation_fullscreen().execute();
        } else {
            new LongOperation().execute();
        }

        // Created before init, which reads the lists through it.
        $ = new ViewQuery(this);

        video_view = findViewById(R.id.video_view);
        view1 = findViewById(R.id.view1);

        init();
    }

    String type;
    RelativeLayout r1, r2;
    private String view_s = "0";

    /**
     * Sizes the player box and starts looping playback of myurl1. The same LayoutParams object is
     * given to view1 and video_view, so both get the same height in pixels. The postion argument
     * is not read.
     */
    protected void setvideo(final int postion, final String myurl1) {

        ViewGroup.LayoutParams param = video_view.getLayoutParams();
        if (catname.toLowerCase().contains("full screen")) {
            // Full-screen categories get a 720 px tall player; others get 450 px.
            param.height = 720;
            view1.setLayoutParams(param);
            video_view.setLayoutParams(param);
        } else {
            param.height = 450;
            view1.setLayoutParams(param);
            video_view.setLayoutParams(param);
        }
        // Shows a placeholder image on the cover until the video frames appear.
        if (video_view.getCoverView() != null) {
            video_view.getCoverView().setImageResource(R.mipmap.load1);
        }
        // Lets the player run inline instead of only in full screen, then starts it and sets it to
        // loop.
        video_view.getVideoInfo().setFullScreenOnly(false);
        video_view.setVideoPath(myurl1);
        video_view.getPlayer().start();
        video_view.getPlayer().setLooping(true);
    }

    /**
     * Required by RecyclerViewClickListener; only logs.
     */
    @Override
    public void onClick(View view, int position) {
        Log.e("nhsdjhdjfhsjd", "wwwwwwwwwwwwww");
    }

    RecyclerViewClickListener listener;

    /**
     * Loads one of three lists according to type: "aa" gives a flex-wrapped category grid,
     * "recent" gives a paged flex grid, and "full" gives a horizontal list. Only the list that is
     * filled is made visible. Any other type loads no list, but the scroll listener is still
     * added.
     */
    protected void init() {
        recyclerView = $.id(R.id.list).view();
        recyclerView2 = $.id(R.id.list2).view();
        recyclerView3 = $.id(R.id.list3).view();

        // Local layout manager read by the scroll listener below to find visible item positions.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        if (type.equals("aa")) {

            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<VideostatusView>> call = categoryInterface.getvideoslistfromcat(catid);
            call.enqueue(new Callback<List<VideostatusView>>() {
                @Override
                public void onResponse(Call<List<VideostatusView>> call, Response<List<VideostatusView>> response) {
                    // A missing body is treated like a network failure and shows the same toast.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // The body is cast to ArrayList, which relies on the converter handing back
                    // that class.
                    categoryArrayList = (ArrayList<VideostatusView>) response.body();
                    categoryAdpter = new VideostatusListAdpter(categoryArrayList, getApplicationContext(), catid, listener);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
                    recyclerView.setLayoutManager(flexboxLayoutManager);
                    recyclerView.setAdapter(categoryAdpter);
                }

                @Override
                public void onFailure(Call<List<VideostatusView>> call, Throwable t) {
                    Toast.makeText(ListExample2Activity.this, "Video Not Found..", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type.equals("recent")) {
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<RecntAddvideo>> call = categoryInterface.getrecentlyadded();
            call.enqueue(new Callback<List<RecntAddvideo>>() {
                @Override
                public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // Replaces the list, so any earlier placeholder or paged rows are dropped.
                    RecentArrayList = (ArrayList<RecntAddvideo>) response.body();
                    recentaddAdpter = new VideostatusListAdpter_1(RecentArrayList, ListExample2Activity.this);

                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getApplicationContext());
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);

                    recyclerView.setVisibility(View.GONE);
                    recyclerView3.setVisibility(View.GONE);
                    recyclerView2.setVisibility(View.VISIBLE);

                    recyclerView2.setLayoutManager(flexboxLayoutManager);
                    recyclerView2.setAdapter(recentaddAdpter);

                    // The adapter calls this when it needs more rows; the work is posted to the
                    // list's queue so the adapter is not changed while it is binding.
                    recentaddAdpter.setLoadMoreListener(new VideostatusListAdpter_1.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            recyclerView2.post(new Runnable() {
                                @Override
                                public void run() {
                                    // For 20 rows the index is 19; loadMore then asks for the page
                                    // with arguments 39 and 20.
                                    int index = RecentArrayList.size() - 1;
                                    loadMore(index);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                    Toast.makeText(ListExample2Activity.this, "Video Not Found..", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (type.equals("full")) {
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<List<Fullscreen_home>> call = categoryInterface.getfullvideo();
            call.enqueue(new Callback<List<Fullscreen_home>>() {
                @Override
                public void onResponse(Call<List<Fullscreen_home>> call, Response<List<Fullscreen_home>> response) {
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // Written to the static list, so any screen reading categoryArrayList1 sees
                    // the latest full-screen response.
                    categoryArrayList1 = (ArrayList<Fullscreen_home>) response.body();
                    fullAdpter = new FullVideoAdapter(categoryArrayList1, context);
                    // Horizontal and not reversed, so items run left to right.
                    horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView3.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView3.setLayoutManager(horizontalLayoutManager);
                    recyclerView3.setAdapter(fullAdpter);
                }

                @Override
                public void onFailure(Call<List<Fullscreen_home>> call, Throwable t) {
                    Toast.makeText(ListExample2Activity.this, "Video Not Found..", Toast.LENGTH_SHORT).show();
                }
            });

        }
        // When scrolling stops, starts the player in the first visible row unless some completely
        // visible row already has the active player.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // NO_POSITION means no rows are laid out, so there is nothing to play.
                    int firstItemPosition = layoutManager.findFirstVisibleItemPosition();

                    if (firstItemPosition == RecyclerView.NO_POSITION) {
                        return;
                    }

                    int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();

                    // an item already playing keeps playing
                    for (int i = firstItem; i <= lastItem; i++) {
                        View taggedProductsView = layoutManager.findViewByPosition(i);
                        if (taggedProductsView != null) {
                            VideoView videoPlayer = taggedProductsView.findViewById(R.id.video_view);
                            if (videoPlayer != null && videoPlayer.isCurrentActivePlayer()) {
                                return;
                            }
                        }
                    }

                    // skip the first item when more than half of it is scrolled out
                    if (firstItem >= 0) {
                        if (firstItemPosition != firstItem) {
                            int[] location = new int[2];
                            int[] windowLocation = new int[2];
                            VideoView itemPlayer = layoutManager.findViewByPosition(firstItemPosition).findViewById(R.id.video_view);
                            itemPlayer.getLocationInWindow(windowLocation);
                            recyclerView.getLocationInWindow(location);
                            int vBottom = windowLocation[1] - location[1];
                            // vBottom is the player's top relative to the list's top. If it is
                            // -300 and the player is 400 tall, 300/400 = 0.75 > 0.5, so playback
                            // moves to the first completely visible row.
                            if (vBottom < 0 && (Math.abs(vBottom) * 1.0 / itemPlayer.getHeight()) > 0.5) {
                                firstItemPosition = firstItem;
                            }
                        }
                    }
                    // Starts the chosen row's player; a row without a video_view child is skipped.
                    VideoView videoPlayer = layoutManager.findViewByPosition(firstItemPosition).findViewById(R.id.video_view);
                    if (videoPlayer != null) {
                        videoPlayer.getPlayer().start();
                    }
                }
            }
        });

    }

    /**
     * Fetches details for a normal (not full-screen) video.
     */
    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // doInBackground only builds and enqueues the call; Retrofit runs it on its own thread
            // and delivers the callback on the main thread, so the views can be changed inside it.
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            String userId = String.valueOf(Glob.loadData(ListExample2Activity.this));

            Call<List<Videolink>> call = categoryInterface.getlinkvideo(linkid, userId);
            call.enqueue(new Callback<List<Videolink>>() {
                @Override
                public void onResponse(Call<List<Videolink>> call, Response<List<Videolink>> response) {
                    // A null or empty body ends in the "Video Not Found" toast; otherwise only the
                    // first element is used.
                    ArrayList<Videolink> categoryArrayList = (ArrayList<Videolink>) response.body();
                    if (categoryArrayList == null || categoryArrayList.isEmpty()) {
                        onFailure(call, null);
                        return;
                    }

                    // Starts playback before path and the counts are set; the handlers that read
                    // them stay blocked until loaded turns true.
                    setvideo(position, categoryArrayList.get(0).getStrurl());

                    path = categoryArrayList.get(0).getStrurl();

                    // Likes come back as a string here, so a non-numeric value throws
                    // NumberFormatException inside this callback.
                    video_like = Integer.parseInt(categoryArrayList.get(0).getVideoLikes());
                    heart_count.setText("" + video_like);
                    eye_count.setText("" + categoryArrayList.get(0).getVideo_views());
                    loaded = true;
                    Log.e("sdvsdfgbv", "" + categoryArrayList.get(0).getIsLiked());
                    // Any isLiked value other than "0" counts as liked: the heart is shown pressed
                    // and clicked is cleared, which blocks further likes.
                    if (!categoryArrayList.get(0).getIsLiked().equals("0")) {
                        Log.e("sdvsdfgbv", "" + categoryArrayList.get(0).getIsLiked());
                        clicked = false;
                        likes_video.setImageResource(R.mipmap.ic_like_press);
                    }
                }

                @Override
                public void onFailure(Call<List<Videolink>> call, Throwable t) {
                    Toast.makeText(ListExample2Activity.this, "Video Not Found..", Toast.LENGTH_SHORT).show();
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Same flow as LongOperation for full-screen videos, except that likes, views and isLiked come
     * back as numbers.
     */
    private class LongOperation_fullscreen extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            String userId = String.valueOf(Glob.loadData(ListExample2Activity.this));
            Call<List<Singal_fullscreen>> call = categoryInterface.getfull_singal(linkid, userId);
            call.enqueue(new Callback<List<Singal_fullscreen>>() {
                @Override
                public void onResponse(Call<List<Singal_fullscreen>> call, Response<List<Singal_fullscreen>> response) {
                    ArrayList<Singal_fullscreen> categoryArrayList = (ArrayList<Singal_fullscreen>) response.body();
                    if (categoryArrayList == null || categoryArrayList.isEmpty()) {
                        onFailure(call, null);
                        return;
                    }
                    setvideo(position, categoryArrayList.get(0).getVideoLink());

                    path = categoryArrayList.get(0).getVideoLink();
                    // Already an int, so it needs no parsing.
                    video_like = categoryArrayList.get(0).getVideoLikes();
                    heart_count.setText("" + video_like);
                    eye_count.setText("" + categoryArrayList.get(0).getVideoViews());
                    loaded = true;
                    Log.e("sdvsdfgbv", "" + categoryArrayList.get(0).getIsLiked());
                    // Any nonzero isLiked marks the video as liked and locks the button.
                    if (categoryArrayList.get(0).getIsLiked() != 0) {
                        Log.e("sdvsdfgbv", "" + categoryArrayList.get(0).getIsLiked());
                        clicked = false;
                        likes_video.setImageResource(R.mipmap.ic_like_press);
                    }

                }

                @Override
                public void onFailure(Call<List<Singal_fullscreen>> call, Throwable t) {
                    Toast.makeText(ListExample2Activity.this, "Video Not Found..", Toast.LENGTH_SHORT).show();
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Sends one like for link_id with the value from Glob.loadData as user_id. On success it bumps
     * the local counter and locks the button; on failure the button can be tapped again.
     */
    private class LikeVideo extends AsyncTask<Void, Void, Void> {
        /**
         * Captured when the task is built, so later changes to linkid do not affect a like already
         * started.
         */
        String link_id, user_id;

        public LikeVideo(String link_id, String user_id) {
            this.link_id = link_id;
            this.user_id = user_id;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);

            Log.e("dhsjhdjshjds", "============>>>" + link_id);
            Log.e("dhsjhdjshjds", "============>>>" + user_id);
            // Tells the server which set of videos the id belongs to: 1 for full-screen
            // categories, 0 otherwise, using the same category test as the details request.
            int isFullScreen;
            if (catname.toLowerCase().contains("full screen")) {
                isFullScreen = 1;
            } else {
                isFullScreen = 0;
            }
            Call<List<Video_like>> call = categoryInterface.likeset(link_id, user_id, isFullScreen);
            call.enqueue(new Callback<List<Video_like>>() {
                @Override
                public void onResponse(Call<List<Video_like>> call, Response<List<Video_like>> response) {
                    // A null body counts as failure: clicked is set back to true so the user can
                    // tap again, and the counter stays the same.
                    ArrayList<Video_like> arrayList = (ArrayList<Video_like>) response.body();
                    if (arrayList == null) {
                        clicked = true;
                        return;
                    }
                    // The count is raised locally instead of being read again from the server; the
                    // button then shows pressed and stays locked.
                    video_like += 1;
                    heart_count.setText("" + video_like);
                    clicked = false;
                    likes_video.setImageResource(R.mipmap.ic_like_press);
                }

                @Override
                public void onFailure(Call<List<Video_like>> call, Throwable t) {
                    clicked = true;
                    Log.e("fgoihj", "" + t.getMessage());
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Sends one view-count request for link_id; it runs once per onCreate.
     */
    private class view_inc extends AsyncTask<Void, Void, Void> {
        String link_id;

        public view_inc(String link_id) {
            this.link_id = link_id;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ApiInterface categoryInterface = ApiClient.getClient().create(ApiInterface.class);
            Log.e("dhsjhdjshjds", "============>>>" + link_id);
            Call<List<String>> call;

            // Full-screen categories use their own view-count endpoint; all others use the general
            // one.
            if (catname.toLowerCase().contains("full screen")) {
                call = categoryInterface.getfull_singal_view_increiment(link_id);
            } else {
                call = categoryInterface.getfull_view_increiment(link_id);
            }

            call.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    // The body is only logged; nothing on screen is updated from it.
                    Log.e("fgoihj", "" + response.body());
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    Log.e("fgoihj", "" + t.getMessage());
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Appends the next page of recent videos after a temporary blank row. index is the position of
     * the last real row when the load was asked for.
     */
    private void loadMore(int index) {
        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The blank item stays last in the list until the response, or a failure, removes it.
        final RecntAddvideo items = new RecntAddvideo();
        RecentArrayList.add(items);
        recentaddAdpter.notifyItemInserted(RecentArrayList.size() - 1);

        // The arguments follow from index: for index 19 the call is getrecentlyadded(39, 20).
        Call<List<RecntAddvideo>> apiCall = apiInterface.getrecentlyadded(index + 20, index + 1);
        apiCall.enqueue(new Callback<List<RecntAddvideo>>() {
            @Override
            public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {
                if (response.isSuccessful()) {
                    // Takes off the blank row added above before adding any new rows, so it never
                    // stays between pages.
                    RecentArrayList.remove(RecentArrayList.size() - 1);
                    List<RecntAddvideo> serverResponse = response.body();
                    // An empty page turns paging off for good and shows a toast; a non-empty page
                    // is added to the end.
                    if (serverResponse.size() > 0) {
                        RecentArrayList.addAll(serverResponse);
                    } else {
                        recentaddAdpter.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast
                                .LENGTH_LONG).show();
                    }
                    // The adapter's own refresh is used instead of a per-range notify, after the
                    // removal and the additions.
                    recentaddAdpter.notifyDataChanged();
                } else {
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                // The loading row goes, and the list stops paging: binding its last row again
                // would only ask again, over and over while offline.
                RecentArrayList.remove(RecentArrayList.size() - 1);
                recentaddAdpter.setMoreDataAvailable(false);
                recentaddAdpter.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens the system share chooser with the video URL as plain text; if the details have not
     * arrived, the text is null.
     */
    private void Share_Video() {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
        shareIntent.putExtra(Intent.EXTRA_TEXT, path);
        startActivity(Intent.createChooser(shareIntent, "send"));
    }

    public static final int progress_bar_type = 0;


    /**
     * Downloads the file at the given URL into a folder on external storage, showing a blocking
     * dialog until it ends, then shows the result in a toast.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        private String fileName;
        private String folder;
        private boolean isDownloaded;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user cannot close it before onPostExecute dismisses it.
            progressDialog = new ProgressDialog(ListExample2Activity.this);
            progressDialog.setMessage("Downloading file\nplease wait..");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        protected String doInBackground(String... f_url) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only the first argument is used; a null or malformed URL throws here and ends in
                // the catch.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // Content length from the first connection; it is the divisor in the progress
                // percentage below.
                int lenghtOfFile = connection.getContentLength();
                // openStream opens a second connection for the data; the first is used only to
                // read the length.
                input = new BufferedInputStream(url.openStream(), 8192);
                // The file name is everything after the last slash, so "a/b/clip.mp4" saves as
                // "clip.mp4".
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                // Folder on the external storage root; the trailing slash lets the file name be
                // joined directly.
                folder = Environment.getExternalStorageDirectory() + File.separator + "Video Status/";

                //create directory if it doesn't exist
                File directory = new File(folder);
                // Creates the folder and any missing parents; the result of mkdirs is not checked,
                // and a failure shows up when the file is opened.
                if (!directory.exists()) {
                    directory.mkdirs();
                }

                // FileOutputStream truncates an existing file of the same name, so downloading a
                // video again overwrites it.
                output = new FileOutputStream(folder + fileName);

                byte data[] = new byte[1024];
                long total = 0;
                int count;

                // Copies in chunks of up to 1024 bytes and reports progress after each read. For
                // example, 512000 of 2048000 bytes gives 512000*100/2048000 = 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // This string is shown as the toast in onPostExecute.
                return "Downloaded at: " + folder + fileName;

            } catch (Exception e) {
                // Any failure, including a bad URL or a storage error, ends here, and the toast
                // shows the fixed message. Streams left open part way are closed.
                Log.e("Error: ", e.getMessage());
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                return "Something went wrong";
            }
        }

        /**
         * Runs on the main thread with the percentage string from publishProgress.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * Runs after success and after failure alike, so the dialog is always dismissed and the
         * returned message is shown.
         */
        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();
            // Display File path after downloading
            Toast.makeText(getApplicationContext(), message,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * If the interstitial has loaded, it is shown and its dismissal opens the main screen;
     * otherwise the screen just closes.
     */
    @Override
    public void onBackPressed() {
        if (fb_interstitialAd.isAdLoaded()) {
            fb_interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Releases both ad objects before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        adView.destroy();
        fb_interstitialAd.destroy();
        super.onDestroy();
    }

}
