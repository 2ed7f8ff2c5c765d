/*
 * Shows the videos of one category together with a strip of all categories, both fetched from the
 * server through Retrofit. onCreate reads the category id from the intent's "cat_id" extra and
 * starts two AsyncTasks. LongOperation2 fetches the category list and binds it to the horizontal
 * strip rvcatgryy. LongOperation fetches the videos for catid and binds them to rvcatgry. Each
 * task only enqueues its call and returns, so the real work happens in the callbacks, which
 * replace the shared list fields and adapters when a response arrives.
 */
package com.Cyritix.Area.videostatus.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.RecyclerViewClickListener;
import com.Cyritix.Area.videostatus.adepter.CategoryAdpter;
import com.Cyritix.Area.videostatus.adepter.CategoryAdpter2;
import com.Cyritix.Area.videostatus.adepter.VideostatusListAdpter;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.Category;
import com.Cyritix.Area.videostatus.model.VideostatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoViewsActivity extends AppCompatActivity {

    /**
     * rvcatgry shows the videos of catid; rvcatgryy shows the category strip filled by the
     * LongOperation2 callback.
     */
    RecyclerView rvcatgry,rvcatgryy;
    CategoryAdpter categoryAdpterr;
    ImageView ivback;
    /**
     * Replaced by the list from each successful video response, not appended to.
     */
    ArrayList<VideostatusView> categoryArrayList   = new ArrayList<>();
    /**
     * Replaced by the list from each successful category response, not appended to.
     */
    ArrayList<Category> categoryArrayListt   = new ArrayList<>();

    VideostatusListAdpter categoryAdpter;
    CategoryAdpter2 catee;

    RecyclerViewClickListener listener;
    /**
     * getStringExtra gives null when the intent carries no "cat_id"; the value is passed unchanged
     * to the request and to the video adapter.
     */
    String catid;
    Context context;
    TextView txt;
    /**
     * Holds the category task that onCreate starts when no categories are loaded yet.
     */
    AsyncTask<Void, Void, Void> task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_views);
        context=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Video status");
        setSupportActionBar(toolbar);
        catid = getIntent().getStringExtra("cat_id");
        rvcatgry = findViewById(R.id.recylvideoviews);
        rvcatgryy = findViewById(R.id.rvcatgryy);

        // The field starts as an empty list on each new instance, so on first creation this check
        // starts LongOperation2 instead of binding.
        if (categoryArrayListt.size()>0) {


            catee = new CategoryAdpter2(categoryArrayListt, context);
            // A span count of 1 with horizontal orientation lays the items out as a single row
            // that scrolls sideways.
            GridLayoutManager layoutManagerr = new GridLayoutManager(VideoViewsActivity.this,1);
        layoutManagerr.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvcatgry.setLayoutManager(layoutManagerr);
            rvcatgry.setAdapter(catee);
        } else {
            // execute() runs onPreExecute at once and doInBackground on AsyncTask's background
            // executor, where it only enqueues the request.
            task = new LongOperation2().execute();
        }

        txt=findViewById(R.id.ivtitle);

        ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });




        // The same check for the videos: an empty list starts the fetch for catid.
        if (categoryArrayList.size()<=0) {
            new LongOperation().execute();
        }




    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen, like the back arrow.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



    private class LongOperation extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<List<VideostatusView>> call = apiService.getvideoslistfromcat(catid);
            // enqueue returns at once and Retrofit runs the request on its own thread; on Android
            // its callbacks arrive on the main thread, which is why they may set adapters
            // directly.
            call.enqueue(new Callback<List<VideostatusView>>() {
                @Override
                public void onResponse(Call<List<VideostatusView>> call, Response<List<VideostatusView>> response) {
                    // The cast needs the converter to return an ArrayList. On a non-2xx response
                    // body() is null, which goes to onFailure.
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    categoryArrayList = (ArrayList<VideostatusView>) response.body();
                    categoryAdpter = new VideostatusListAdpter(categoryArrayList, getApplicationContext(),catid,listener);

                    // Flexbox with ROW direction wraps the videos across lines, and SPACE_EVENLY
                    // spreads each line's leftover width evenly around its items.
                    FlexboxLayoutManager layoutManagerStaggered = new FlexboxLayoutManager(getApplicationContext());
                    layoutManagerStaggered.setFlexDirection(FlexDirection.ROW);
                    layoutManagerStaggered.setJustifyContent(JustifyContent.SPACE_EVENLY);

                    rvcatgry.setLayoutManager(layoutManagerStaggered);
                    rvcatgry.setAdapter(categoryAdpter);
                }

                // A failed request leaves the list and the adapter as they were, and says so.
                @Override
                public void onFailure(Call<List<VideostatusView>> call, Throwable t) {
                    Toast.makeText(VideoViewsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });





            // Returns before the response arrives, so onPostExecute carries no result and can run
            // while the request is still in flight.
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }


    private class LongOperation2 extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {


            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Fetches the full category list; unlike the video request it takes no category id.
            Call<List<Category>> call = apiService.getstdandr();
            call.enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                    if (response.body() == null) {
                        onFailure(call, null);
                        return;
                    }
                    categoryArrayListt = (ArrayList<Category>) response.body();
                    catee = new CategoryAdpter2(categoryArrayListt, context);
                    GridLayoutManager layoutManagerr = new GridLayoutManager(VideoViewsActivity.this,1);
                    layoutManagerr.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Categories go into the strip rvcatgryy, leaving the video list in rvcatgry
                    // untouched.
                    rvcatgryy.setLayoutManager(layoutManagerr);
                    rvcatgryy.setAdapter(catee);

                }

                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {
                    Toast.makeText(VideoViewsActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                }
            });





            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            cancel(true);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }



}
