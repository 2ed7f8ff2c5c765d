/*
 * Builds a home screen of four server-fed lists, plus rate and share buttons. The lists are a
 * one-row category strip, a horizontal recentadd row, a horizontal fullvideo row and a wrapping
 * all_video grid. Three static lists cache data across fragment instances: onCreateView binds
 * straight from a non-empty list, and otherwise starts an AsyncTask. The all_video list is fetched
 * anew every time. Each task's doInBackground only enqueues a Retrofit call. Its callback,
 * delivered on the main thread by Retrofit's Android default, replaces the static list, builds the
 * adapter and hides the shared progress bar. The three video rows page: their load-more listeners
 * post a call to loadMore, loadMore2 or loadMore1. That call appends a placeholder and requests
 * the next range, then swaps the placeholder for the results or stops paging.
 */
package com.Cyritix.Area.videostatus.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.adepter.CategoryAdpter;
import com.Cyritix.Area.videostatus.adepter.FullVideoAdapter;
import com.Cyritix.Area.videostatus.adepter.PopularaddAdpter;
import com.Cyritix.Area.videostatus.adepter.RecentaddAdpter;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.Category;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home_Fragment extends Fragment implements NativeAdsManager.Listener {

    /**
     * Placement used by every NativeAdsManager made here; each manager asks for 6 ads.
     */
    private static final String FB_NATIVE_PLACEMENT_ID = "YOUR_FB_NATIVE_PLACEMENT_ID";

    /**
     * Static caches, each paired with one view: categoryArrayList with rvcatgry, RecentArrayList
     * with recentadd, categoryArrayList1 with fullvideo and RecentArrayList1 with all_video. They
     * outlive the view, so a recreated fragment binds the first three without a network call. A
     * fresh response replaces the list object rather than filling it.
     */
    public static ArrayList<Category> categoryArrayList = new ArrayList<>();
    public static ArrayList<RecntAddvideo> RecentArrayList = new ArrayList<>();
     public static ArrayList<Fullscreen_home> categoryArrayList1 = new ArrayList<>();
    public static ArrayList<RecntAddvideo> RecentArrayList1 = new ArrayList<>();


    RecyclerView rvcatgry, recentadd,fullvideo,all_video;

    PopularaddAdpter recentaddAdpter1;
    CategoryAdpter categoryAdpter;
    RecentaddAdpter recentaddAdpter;
     FullVideoAdapter fullAdpter;

    /**
     * Holds whichever row was set up last. Every row gets its own new instance, since a layout
     * manager can serve only one RecyclerView.
     */
    private LinearLayoutManager horizontalLayoutManager;

    /**
     * Handles of the tasks that were started; each stays null when its row was filled from cache.
     */
    AsyncTask<Void, Void, Void> longOperationTask,recentAddTask,fullScreenAddTask,recentAdd1Task;
    ProgressBar pb;
    Context context;
    Activity activity;
    ImageView star,share;

    private NativeAdsManager mNativeAdsManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_fragment, null);

        activity = getActivity();
        // Application context, used for adapters, layout managers and toasts; the rate and share
        // intents are started through the fragment instead.
        context = getActivity().getApplicationContext();


        rvcatgry = v.findViewById(R.id.rvcatgry);
        recentadd = v.findViewById(R.id.trending);
        fullvideo = v.findViewById(R.id.fullscreen_status);
        all_video =v.findViewById(R.id.all_status);


         // This manager goes to a RecentaddAdpter built from cache; the network paths create their
         // own managers.
         mNativeAdsManager = new NativeAdsManager(getActivity(), FB_NATIVE_PLACEMENT_ID, 6);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(this);


        pb = v.findViewById(R.id.progressBar1);
        star = v.findViewById(R.id.rate);
        share = v.findViewById(R.id.share);




        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market: scheme opens the store listing for this package. If no app can
                // handle it, startActivity throws ActivityNotFoundException and a toast is shown
                // instead.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context,
                            " unable to find market videostatus",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String appPackageName = context.getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text carries a store link built from this app's package name; no
                // chooser is wrapped around the intent.
                sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out my App at: https://play.google.com/store/apps/details?id="+appPackageName);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
       // Cached branch. The adapter is new, so its load-more listener must be attached again, or
       // the row would stop paging after a recreate.
       if (categoryArrayList1.size() > 0) {

          fullAdpter = new FullVideoAdapter(categoryArrayList1, context);
           horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
           fullvideo.setLayoutManager(horizontalLayoutManager);
           fullvideo.setAdapter(fullAdpter);

            fullAdpter.setLoadMoreListener(new FullVideoAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {


                    // Posting defers loadMore2 until the current RecyclerView pass is over,
                    // because adapter data may not change while rows are being laid out or bound.
                    // The runnable goes onto recentadd's queue, and any attached view posts to the
                    // same main thread.
                    recentadd.post(new Runnable() {
                        @Override
                        public void run() {
                            // Position of the last item; for example, 20 items give index 19.
                            int index = categoryArrayList1.size() - 1;

                            loadMore2(index);

                        }
                    });
                }

            });

        } else {
            fullScreenAddTask = new FullScreenAdd().execute();
        }

       // Categories have no paging, so the cached branch only rebinds.
       if (categoryArrayList.size() > 0) {

            categoryAdpter = new CategoryAdpter(categoryArrayList, context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            rvcatgry.setLayoutManager(gridLayoutManager);
            rvcatgry.setAdapter(categoryAdpter);

        } else {
            longOperationTask = new LongOperation().execute();
        }

        if (RecentArrayList.size() > 0) {

            // Cached branch, as for fullvideo: a new adapter, so the listener is wired again
            // below.
            recentaddAdpter = new RecentaddAdpter(getActivity(), RecentArrayList,mNativeAdsManager);
            horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recentadd.setLayoutManager(horizontalLayoutManager);
            recentadd.setAdapter(recentaddAdpter);

            recentaddAdpter.setLoadMoreListener(new RecentaddAdpter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {


                    recentadd.post(new Runnable() {
                        @Override
                        public void run() {
                            int index = RecentArrayList.size() - 1;

                            loadMore(index);

                        }
                    });
                }

            });


        } else {
            recentAddTask = new RecentAdd().execute();

        }
        // Not cache-guarded, so all_video is fetched on every onCreateView and RecentArrayList1 is
        // replaced each time.
        recentAdd1Task = new RecentAdd1().execute();


        return v;
    }



    /**
     * Nothing is done when the ads arrive, with or without an activity; the adapters were already
     * handed the manager.
     */
    @Override
    public void onAdsLoaded() {
       if(getActivity()==null){
           return;
       }
   }

    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * Loads the all_video grid. doInBackground only enqueues the call and returns at once, so
     * onPostExecute runs before any response; the callback hides the progress bar instead.
     */
    private class RecentAdd1 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ApiClient.getClient().create(ApiInterface.class).getrecentlyadded().enqueue(new Callback<List<RecntAddvideo>>() {
                @Override
                public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {

                    // A null body, as from a non-2xx response, takes the failure path with a null
                    // Throwable; onFailure never reads that Throwable.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }

                    RecentArrayList1 = (ArrayList<RecntAddvideo>) response.body();

                    // A fresh manager replaces the field, so the adapter below gets its own set of
                    // 6 ads.
                    mNativeAdsManager = new NativeAdsManager(context, FB_NATIVE_PLACEMENT_ID, 6);
                    mNativeAdsManager.loadAds();


                    recentaddAdpter1 = new PopularaddAdpter(context, RecentArrayList1,mNativeAdsManager);
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);

                    all_video.setLayoutManager(layoutManager);
                    all_video.setAdapter(recentaddAdpter1);


                    recentaddAdpter1.setLoadMoreListener(new PopularaddAdpter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {


                            // Posted through recentadd like the other rows, for the same reason as
                            // in the cached fullvideo branch.
                            recentadd.post(new Runnable() {
                                @Override
                                public void run() {
                                    int index = RecentArrayList1.size() - 1;

                                    loadMore1(index);

                                }
                            });
                        }

                    });

                    // pb is shared by all four tasks, so whichever callback finishes first hides
                    // it, even while others are still loading.
                    pb.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {

                    pb.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            });

            return null;
        }
    }

    /**
     * Loads the first page of the fullvideo row. The callback replaces categoryArrayList1, binds a
     * horizontal row and wires paging to loadMore2.
     */
    private class FullScreenAdd extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // First page requested as (19, 0). That is the same formula loadMore2 uses, with index
            // -1 (nothing loaded yet): (-1 + 20, -1 + 1).
            ApiClient.getClient().create(ApiInterface.class).getfullcategoryadded(19,0).enqueue(new Callback<List<Fullscreen_home>>() {
                @Override
                public void onResponse(Call<List<Fullscreen_home>> call, Response<List<Fullscreen_home>> response) {

                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }

                    // The response list becomes the cache, and loadMore2 appends later pages to
                    // this object.
                    categoryArrayList1 = (ArrayList<Fullscreen_home>) response.body();

                    fullAdpter = new FullVideoAdapter(categoryArrayList1, context);
                    horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    fullvideo.setLayoutManager(horizontalLayoutManager);
                    fullvideo.setAdapter(fullAdpter);
                    pb.setVisibility(View.GONE);

                    fullAdpter.setLoadMoreListener(new FullVideoAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {


                            recentadd.post(new Runnable() {
                                @Override
                                public void run() {
                                    int index = categoryArrayList1.size() - 1;

                                    loadMore2(index);

                                }
                            });
                        }

                    });


                }

                @Override
                public void onFailure(Call<List<Fullscreen_home>> call, Throwable t) {

                    pb.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            });


            return null;
        }


    }

    /**
     * Loads the recentadd row through the same unpaged getrecentlyadded() call as RecentAdd1, then
     * pages it with loadMore.
     */
    private class RecentAdd extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);

        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }


        @Override
        protected Void doInBackground(Void... voids) {

            ApiClient.getClient().create(ApiInterface.class).getrecentlyadded().enqueue(new Callback<List<RecntAddvideo>>() {
                @Override
                public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {

                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }

                    // Replaces the static cache; from here on, loadMore appends to this object.
                    RecentArrayList = (ArrayList<RecntAddvideo>) response.body();



                    mNativeAdsManager = new NativeAdsManager(context, FB_NATIVE_PLACEMENT_ID, 6);
                    mNativeAdsManager.loadAds();

                    // RecentaddAdpter gets the saved activity here, where the cached branch passes
                    // getActivity().
                    recentaddAdpter = new RecentaddAdpter(activity, RecentArrayList,mNativeAdsManager);
                    horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recentadd.setLayoutManager(horizontalLayoutManager);
                    recentadd.setAdapter(recentaddAdpter);

                    recentaddAdpter.setLoadMoreListener(new RecentaddAdpter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {


                            recentadd.post(new Runnable() {
                                @Override
                                public void run() {
                                    int index = RecentArrayList.size() - 1;

                                    loadMore(index);

                                }
                            });
                        }

                    });

                    pb.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {

                    pb.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            });
            return null;
        }
    }

    /**
     * Loads the category strip through getstdandr(); this list is never paged.
     */
    private class LongOperation extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pb.setVisibility(View.VISIBLE);


        }

        @Override
        protected void onPostExecute(Void voids) {
            super.onPostExecute(voids);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }


        @Override
        protected Void doInBackground(Void... voids) {

            ApiClient.getClient().create(ApiInterface.class).getstdandr().enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {

                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }

                    categoryArrayList = (ArrayList<Category>) response.body();
                    // Drops the second category the server returns, when there is one.
                    if (categoryArrayList.size() > 1) {
                        categoryArrayList.remove(1);
                    }

                    categoryAdpter = new CategoryAdpter(categoryArrayList, context);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                    rvcatgry.setLayoutManager(gridLayoutManager);
                    rvcatgry.setAdapter(categoryAdpter);

                    // Hidden only on success here; the failure path hides it too.
                    pb.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {

                    pb.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }

            });
            return null;
        }
    }

    /*Pagination: add a placeholder row, then replace it with the next page*/


    private void loadMore1(int index) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


        // Blank item as the placeholder; both callbacks take it off again by removing the last
        // element.
        RecentArrayList1.add(new RecntAddvideo());
        // Ad rows sit between the videos, so list indexes are not adapter positions.
        recentaddAdpter1.notifyDataSetChanged();

        // With 10 items loaded, index is 9 and the request is (20, 10). loadMore and loadMore2 add
        // 20 to index here instead of 11.
        Call<List<RecntAddvideo>> call = apiService.getrecentlyadded(index + 11, index + 1);
        call.enqueue(new Callback<List<RecntAddvideo>>() {
            @Override
            public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {
                if (response.isSuccessful()) {
                    // The blank placeholder is removed before real items are appended, so it never
                    // sits in the middle of the list. A failure or a non-2xx response goes to
                    // onFailure, which removes it too.
                    RecentArrayList1.remove(RecentArrayList1.size() - 1);
                    List<RecntAddvideo> result = response.body();
                    // An empty page ends paging for this grid: setMoreDataAvailable(false) and a
                    // toast, with the placeholder already gone.
                    if (result.size() > 0) {
                        RecentArrayList1.addAll(result);
                    } else {
                        recentaddAdpter1.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast.LENGTH_LONG).show();
                    }
                    recentaddAdpter1.notifyDataChanged();
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                // The loading row goes, and this list stops paging: binding its last row again
                // would only ask again, over and over while offline.
                RecentArrayList1.remove(RecentArrayList1.size() - 1);
                recentaddAdpter1.setMoreDataAvailable(false);
                recentaddAdpter1.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Pages the recentadd row the same way as loadMore1, but with a wider request and with the
     * placeholder announced by notifyDataSetChanged.
     */
    private void loadMore(int index) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


        RecentArrayList.add(new RecntAddvideo());
        recentaddAdpter.notifyDataSetChanged();

        // With 20 items loaded, index is 19 and the request is (39, 20).
        Call<List<RecntAddvideo>> call = apiService.getrecentlyadded(index + 20, index + 1);
        call.enqueue(new Callback<List<RecntAddvideo>>() {
            @Override
            public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {
                if (response.isSuccessful()) {
                    RecentArrayList.remove(RecentArrayList.size() - 1);
                    List<RecntAddvideo> result = response.body();
                    if (result.size() > 0) {
                        RecentArrayList.addAll(result);
                    } else {
                        recentaddAdpter.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast.LENGTH_LONG).show();
                    }
                    recentaddAdpter.notifyDataChanged();
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                // The loading row goes, and this list stops paging: binding its last row again
                // would only ask again, over and over while offline.
                RecentArrayList.remove(RecentArrayList.size() - 1);
                recentaddAdpter.setMoreDataAvailable(false);
                recentaddAdpter.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Pages the fullvideo row. Unlike the other two, it announces the placeholder with
     * notifyItemInserted at its own position, e.g. position 20 when 20 items were loaded before
     * it.
     */
    private void loadMore2(int index) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);


        categoryArrayList1.add(new Fullscreen_home());
        fullAdpter.notifyItemInserted(categoryArrayList1.size() - 1);

        // Matches the first-page call (19, 0). With 20 items loaded, index is 19 and the request
        // is (39, 20).
        Call<List<Fullscreen_home>> call = apiService.getfullcategoryadded(index + 20, index + 1);
        call.enqueue(new Callback<List<Fullscreen_home>>() {
            @Override
            public void onResponse(Call<List<Fullscreen_home>> call, Response<List<Fullscreen_home>> response) {
                if (response.isSuccessful()) {
                    // The placeholder comes off before results are appended, as in loadMore1, so
                    // it never ends up in the middle of the list.
                    categoryArrayList1.remove(categoryArrayList1.size() - 1);
                    List<Fullscreen_home> result = response.body();
                    if (result.size() > 0) {
                        categoryArrayList1.addAll(result);
                    } else {
                        // An empty page means no further loads for this row.
                        fullAdpter.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast.LENGTH_LONG).show();
                    }
                    fullAdpter.notifyDataChanged();
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<Fullscreen_home>> call, Throwable t) {
                // The loading row goes, and this list stops paging: binding its last row again
                // would only ask again, over and over while offline.
                categoryArrayList1.remove(categoryArrayList1.size() - 1);
                fullAdpter.setMoreDataAvailable(false);
                fullAdpter.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });
    }


}
