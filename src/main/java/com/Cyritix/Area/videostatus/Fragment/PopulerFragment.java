/*
 * Shows a grid of videos fetched from a web API, with a Facebook banner in the view and native ads
 * handed to the grid's adapter. onCreateView sets up the ads and starts RecentAdd, whose callback
 * stores the first page in the static RecentArrayList, builds the adapter and flexbox layout, and
 * registers a load-more listener. When the adapter asks for more, loadMore appends a placeholder
 * row and requests the next page, then swaps the placeholder for the results, or stops paging on
 * an empty or failed reply. RecentArrayList is static, so every instance of this fragment reads
 * and changes one list.
 */
package com.Cyritix.Area.videostatus.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.RecyclerViewClickListener;
import com.Cyritix.Area.videostatus.adepter.PopularaddAdpter;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopulerFragment extends Fragment implements NativeAdsManager.Listener {

    RecyclerViewClickListener listener;
    RecyclerView rvpopular;
    AsyncTask<Void, Void, Void> recentTask;
    ProgressBar progressBar;
    PopularaddAdpter recentaddAdpter;

    private AdView adView;
    private NativeAdsManager mNativeAdsManager;

    Context context;
    /**
     * Shared by all instances of this fragment. RecentAdd replaces it with the first page's list,
     * and loadMore then appends to and removes from that same object.
     */
    public static ArrayList<RecntAddvideo> RecentArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the layout_ attributes on the root of fragment_popular are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_popular, null);
        // The application context outlives this fragment, and the toasts, banner, second ads
        // manager and adapter below are all built from it; only the first NativeAdsManager takes
        // the activity.
        context = getActivity().getApplicationContext();

        rvpopular = view.findViewById(R.id.recyview_popluer);

        RelativeLayout adContainer = view.findViewById(R.id.adViewContainer3);
        // The banner belongs to this view: it is added to adViewContainer3 here and destroyed in
        // onDestroyView.
        adView = new AdView(context, getString(R.string.fb_baner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        // Native ads are requested with the banner's placement string, asking for 6 ads. This
        // manager is replaced by a new one once the first page arrives.
        String placementId = getString(R.string.fb_baner);
        mNativeAdsManager = new NativeAdsManager(getActivity(), placementId, 6);
        mNativeAdsManager.loadAds();
        mNativeAdsManager.setListener(this);

        progressBar = view.findViewById(R.id.progressbar);
        // Loading starts on every new view, so coming back to the fragment fetches the first page
        // again and replaces RecentArrayList.
        recentTask = new RecentAdd().execute();

        this.listener = ((v, position) -> Toast.makeText(getActivity().getApplicationContext(), "Position " + position, Toast.LENGTH_SHORT).show());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Each new view makes its own banner, so this one goes with its view.
        adView.destroy();
        super.onDestroyView();
    }


    @Override
    public void onAdsLoaded() {

        // Nothing is done with the loaded ads; the early return only covers a fragment that is no
        // longer attached.
        if (getActivity()== null)
            return;

    }

    /**
     * Called only through the adapter's load-more listener, with pos the index of the last video
     * before the placeholder is added.
     */
    private void loadMore(int pos) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // An empty RecntAddvideo is appended as the loading row. Both callbacks below remove the
        // last element first, so this row must still be last when the reply comes.
        RecentArrayList.add(new RecntAddvideo());
        // Ad rows sit between the videos, so list indexes are not adapter positions.
        recentaddAdpter.notifyDataSetChanged();


        // Both arguments come from pos: with 10 videos loaded, pos is 9, so the request is
        // getrecentlyadded(20, 10).
        Call<List<RecntAddvideo>> call = apiInterface.getrecentlyadded(pos + 11, pos + 1);
        call.enqueue(new Callback<List<RecntAddvideo>>() {
            @Override
            public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {

                if (response.isSuccessful()) {
                    // The placeholder is removed before the page is added, so it leaves the list
                    // whether or not the page is empty.
                    RecentArrayList.remove(RecentArrayList.size() - 1);
                    List<RecntAddvideo> list = response.body();

                    // An empty page is taken as the end of the data, so the adapter is told no
                    // more is available and the user gets a toast.
                    if (list.size() > 0) {
                        RecentArrayList.addAll(list);
                    } else {
                        recentaddAdpter.setMoreDataAvailable(false);
                        Toast.makeText(context, "No More Data Available", Toast.LENGTH_LONG).show();
                    }

                    // Called in both branches, so the adapter redraws after the placeholder is
                    // gone.
                    recentaddAdpter.notifyDataChanged();
                } else {
                    // An HTTP error status takes the same path as a network failure, with a null
                    // Throwable, which onFailure never reads.
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                // The loading row goes, and the grid stops paging: binding its last row again
                // would only ask again, over and over while offline.
                RecentArrayList.remove(RecentArrayList.size() - 1);
                recentaddAdpter.setMoreDataAvailable(false);
                recentaddAdpter.notifyDataChanged();
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public void onAdError(AdError adError) {

    }

    /**
     * enqueue returns at once, so doInBackground finishes before the reply arrives and
     * onPostExecute has nothing to do; the real work happens in the Retrofit callbacks.
     */
    private class RecentAdd extends AsyncTask<Void, Void, Void> {
        private ProgressDialog nDialog;

        @Override
        protected void onPreExecute() {

            // Either callback hides the bar again: on success after the grid is set up, on failure
            // straight away.
            progressBar.setVisibility(View.VISIBLE);

        }


        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<List<RecntAddvideo>> call = apiInterface.getrecentlyadded();
            call.enqueue(new Callback<List<RecntAddvideo>>() {
                @Override
                public void onResponse(Call<List<RecntAddvideo>> call, Response<List<RecntAddvideo>> response) {
                    // A null body covers both an HTTP error status, where Retrofit gives no body,
                    // and an empty successful reply; both end like a network failure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    // The cast needs the converter to have produced an ArrayList. The static field
                    // now points at this list, and the adapter below is given the same object.
                    RecentArrayList = (ArrayList<RecntAddvideo>) response.body();
                    // This second manager replaces the one from onCreateView. The adapter works
                    // with it, not with the banner-placement manager that the fragment listens to.
                    mNativeAdsManager = new NativeAdsManager(context, "YOUR_NATIVE_PLACEMENT_ID", 6);
                    mNativeAdsManager.loadAds();

                    recentaddAdpter = new PopularaddAdpter(context, RecentArrayList, mNativeAdsManager);
                    // Items flow in rows and wrap, with free space spread evenly, so the number of
                    // items per row follows their width.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_EVENLY);
                    rvpopular.setLayoutManager(flexboxLayoutManager);
                    rvpopular.setAdapter(recentaddAdpter);

                    recentaddAdpter.setLoadMoreListener(new PopularaddAdpter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {

                            // onLoadMore fires from inside onBindViewHolder, and RecyclerView
                            // throws if it is notified of an insert while computing a layout.
                            // Posting moves loadMore and its notify call out of that pass.
                            rvpopular.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Load the next page on a later UI pass
                                    int pos = RecentArrayList.size() - 1;
                                    // pos is read before loadMore appends its placeholder, so it
                                    // is the index of the last real video.
                                    loadMore(pos);
                                }
                            });

                        }
                    });
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<List<RecntAddvideo>> call, Throwable t) {
                    // No adapter has been set when this runs on the first load, so the grid stays
                    // empty until onCreateView runs again.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }

        protected void onPostExecute(Void result) {

        }
    }
}
