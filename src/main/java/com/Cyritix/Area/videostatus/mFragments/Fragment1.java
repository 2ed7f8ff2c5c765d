/*
 * Shows one category's videos in a flexbox grid that pages in more items as the user scrolls.
 * LongOperation queues the first request, and its callback replaces the shared list, builds the
 * adapter over it and hooks the adapter's load-more event to loadMore1. loadMore1 adds a loading
 * row to that same list, fetches the next batch and appends it, so it needs the adapter set by a
 * successful first response. refreshpage clears the list and runs the first request again.
 */
package com.Cyritix.Area.videostatus.mFragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.RecyclerViewClickListener;
import com.Cyritix.Area.videostatus.adepter.VideostatusListAdpter;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.VideostatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment1 extends Fragment {
    RecyclerView rvfrag1;
    ProgressBar pb;
    Context context;
    /**
     * Kept across view recreation. After the first response, this field and the adapter point at
     * the same list object, which is why loadMore1 can mutate it and then just notify the adapter.
     */
    ArrayList<VideostatusView> arrcategory = new ArrayList<>();
    VideostatusListAdpter adpter;
    String id, title;
    public interface Refreshpage {
        void refreshpage();
    }

    /**
     * id is sent with every request; title is only returned by toString.
     */
    public Fragment1(String id, String title) {
        this.id= id;
        this.title = title;
    }


    RecyclerViewClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup vg, final Bundle bundle) {
        View rootView = inflater.inflate(R.layout.activity_fragment1, vg, false);
        // Adapters, layout managers and toasts all get the application context rather than the
        // activity.
        context = getActivity().getApplicationContext();
        rvfrag1 = rootView.findViewById(R.id.recylvideoviewss);

        pb = rootView.findViewById(R.id.pb2);
        // The list lives on the fragment, so a recreated view with items already loaded skips the
        // first request and shows them again.
        if (arrcategory.size() > 0) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
            rvfrag1.setLayoutManager(flexboxLayoutManager);
            rvfrag1.setAdapter(adpter);
        } else {
            new LongOperation().execute();
        }
        // Assigned after the request starts; it still reaches the adapter because the response
        // callback runs on the main thread, and it cannot run before this method returns. Clicks
        // do nothing.
        listener = new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {

            }
        };
        return rootView;
    }

    /**
     * Clears the items at once, but the old adapter stays on the RecyclerView until the new
     * response replaces it.
     */
    public void refreshpage() {
        arrcategory.clear();
        new LongOperation().execute();
    }

    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner is visible while the
            // request is in flight.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        /**
         * Only queues the Retrofit call, so this returns at once; the results arrive later in the
         * callback, which hides the spinner shown in onPreExecute.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Log.e("dhsjhdjshjds", "============>>>" + id);
            // The first page is always requested with 19 and 0.
            Call<List<VideostatusView>> call = apiInterface.getcategoryadded(id, 19, 0);

            call.enqueue(new Callback<List<VideostatusView>>() {
                @Override
                public void onResponse(Call<List<VideostatusView>> call, Response<List<VideostatusView>> response) {
                    // A null body, such as from an error status, takes the failure path: the
                    // spinner is hidden and a toast is shown.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }

                    arrcategory.clear();
                    // Replaces the list object rather than filling it, so the adapter built next
                    // wraps exactly the list the server returned.
                    arrcategory = (ArrayList<VideostatusView>) response.body();
                    adpter = new VideostatusListAdpter(arrcategory, context, id, listener);
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
                    rvfrag1.setLayoutManager(flexboxLayoutManager);

                    rvfrag1.setAdapter(adpter);
                    adpter.setLoadMoreListener(new VideostatusListAdpter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // Posted so loadMore1, which notifies the adapter, runs on a later
                            // main-thread turn instead of inside whatever bind or scroll raised
                            // onLoadMore, where RecyclerView rejects change notifications.
                            rvfrag1.post(() -> {
                                // Taken before the loading row is added; with 20 rows loaded,
                                // index is 19.
                                int index = arrcategory.size() - 1;
                                loadMore1(index);
                            });
                        }
                    });
                    pb.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<VideostatusView>> call, Throwable t) {
                    pb.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });

            return null;
        }

    }

    /**
     * Pages in the next batch after index and keeps one loading row at the end of the list while
     * the call is out.
     */
    private void loadMore1(int index) {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // An empty item serves as the loading row; every outcome below removes it before changing
        // anything else.
        arrcategory.add(new VideostatusView());
        adpter.notifyItemInserted(arrcategory.size() - 1);
        // With index 19, this passes 39 and 20.
        Call<List<VideostatusView>> call = apiInterface.getcategoryadded(id, index+20, index+1);
        call.enqueue(new Callback<List<VideostatusView>>() {
            @Override
            public void onResponse(Call<List<VideostatusView>> call, Response<List<VideostatusView>> response) {
                if (response.isSuccessful()) {
                    // Drops the loading row first so new items follow the last real one.
                    arrcategory.remove(arrcategory.size() - 1);
                    List<VideostatusView> data = response.body();
                    if (data.size() > 0) {
                        arrcategory.addAll(data);
                    } else {
                        // An empty batch ends paging for good, so later scrolls to the bottom ask
                        // for nothing.
                        adpter.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast.LENGTH_LONG).show();
                    }
                    adpter.notifyDataChanged();
                } else {
                    // A non-2xx status gets the same cleanup as a network error.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<VideostatusView>> call, Throwable t) {
                // The loading row goes, and the list stops paging: binding its last row again
                // would only ask again, over and over while offline.
                arrcategory.remove(arrcategory.size() - 1);
                adpter.setMoreDataAvailable(false);
                adpter.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public String toString() {
        // Returns the title passed to the constructor.
        return title;
    }
}
