/*
 * Shows a tabbed pager of video category pages with a banner ad above it. onCreate reads the
 * starting tab index, makes an empty MyPagerAdapter and starts LongOperation, which sends a
 * category request. When the answer comes, one Fragment1 is added for each entry of the shared
 * Home_Fragment.categoryArrayList, and addPages then attaches the adapter to the ViewPager and
 * TabLayout. The pager has no pages until then, so addPages must run only after the pages are
 * added. Selecting or reselecting a tab calls refreshpage on the Fragment1 now shown.
 */
package com.Cyritix.Area.videostatus.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.mFragments.Fragment1;
import com.Cyritix.Area.videostatus.mFragments.MyPagerAdapter;
import com.Cyritix.Area.videostatus.model.Category;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class All_Video_Activity extends AppCompatActivity {
    int pos;
    String catid;
    ViewPager vp;
    TabLayout tabLayout;
    MyPagerAdapter pagerAdapter;
    ArrayList<Category> stdanrdlist = new ArrayList<>();
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_video_activity);

        //facebook banner
        RelativeLayout adContainer = findViewById(R.id.adViewContainer1);
        adView = new AdView(this,getString(R.string.fb_baner), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Index of the tab to open first, or 0 when the intent carries none. It is used only in
        // addPages, once the adapter has pages.
        pos = getIntent().getIntExtra("pos", 0);
        catid = getIntent().getStringExtra("cat_id");

        vp = findViewById(R.id.mViewpager_ID);
        tabLayout = findViewById(R.id.mTab_ID);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter starts with no fragments; pages are added in onResponse before the adapter
        // is set on the pager.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        new LongOperation().execute();
    }

    private void addPages() {

        // The adapter is set first so that setupWithViewPager builds one tab per adapter page.
        // setCurrentItem(pos) needs those pages to exist: with three categories, pos 2 opens the
        // third tab.
        vp.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vp);
        vp.setCurrentItem(pos);
        // Keeps the tab indicator in step when the user swipes between pages.
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Unselected tabs use the white color and the selected tab uses the select color.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.select));


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
                refreshTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab already shown also calls refreshTab, so a second tap refreshes that
            // page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
                refreshTab(tab.getPosition());

            }
        });
    }

    private void refreshTab(int position) {
        PagerAdapter adapter = vp.getAdapter();
        // The fragment is fetched for the current item; after setCurrentItem(tab.getPosition())
        // that is the same as position. The cast needs that page to be a Fragment1, as every page
        // added in onResponse is.
        Fragment1 f = (Fragment1) adapter.instantiateItem(vp, vp.getCurrentItem());
        f.refreshpage();
    }


    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // doInBackground only queues the call and enqueue returns at once, so onPostExecute
            // runs before any answer arrives. Retrofit's Android default delivers the callbacks on
            // the main thread, where addPages can touch views.
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Call<List<Category>> call = apiService.getstdandr();
            call.enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                    // The body is kept in stdanrdlist, but the pages are built from
                    // Home_Fragment.categoryArrayList. That static list must already be filled, or
                    // no pages are added.
                    stdanrdlist = (ArrayList<Category>) response.body();

                    for(int i=0;i<Home_Fragment.categoryArrayList.size();i++)
                    {
                        // Each page gets the category id, turned into a string, and the category
                        // name.
                        pagerAdapter.addFragment(new Fragment1(""+Home_Fragment.categoryArrayList.get(i).getCid(),Home_Fragment.categoryArrayList.get(i).getCname()));
                    }
                    addPages();
                }

                // On failure no pages are added and the pager stays empty, and that is said.
                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {
                    Toast.makeText(All_Video_Activity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy tears the activity down.
        adView.destroy();
        super.onDestroy();
    }



}
