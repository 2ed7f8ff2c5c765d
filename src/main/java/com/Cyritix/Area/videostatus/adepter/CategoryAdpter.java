/*
 * Shows categories as image tiles, loading each tile's picture from its URL with Glide. A tap
 * starts loading a full-screen Facebook interstitial, which shows itself once loaded, and at the
 * same moment opens All_Video_Activity with the row index, category id and name. The adapter keeps
 * the list it is given and reads it at bind time.
 */
package com.Cyritix.Area.videostatus.adepter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.All_Video_Activity;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.model.Category;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;

public class CategoryAdpter extends RecyclerView.Adapter<CategoryAdpter.ViewHolder> {

    ArrayList<Category> stdanrdlist ;
    Context context;
    int index;
    /**
     * Holds the latest interstitial. Each tap builds a new one and stores it here, and onAdLoaded
     * shows whatever this field holds when it fires.
     */
    private InterstitialAd fb_interstitialAd;

    /**
     * The list is kept by reference, so the caller's changes appear after a notify call.
     */
    public CategoryAdpter(ArrayList<Category> colorList, Context context) {
        this.stdanrdlist = colorList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item, parent, false);


        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Category myListData = stdanrdlist.get(position);

        // Glide cancels any earlier load aimed at this recycled ImageView, so a reused tile does
        // not end up with another category's picture.
        Glide.with(context).load(myListData.getCurl()).into(holder.ivimgurl);

        // The listener is set again on every bind, so it always captures this row's position and
        // data.
        holder.reltivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Facebook interstitial ad
                fb_interstitialAd = new InterstitialAd(context, context.getString(R.string.fb_full));

                fb_interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // A failed ad is only logged; the navigation below does not depend on it.
                        Log.i("error","msg-->"+ error.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad shows as soon as it finishes loading, which is after the category
                        // screen has already been started.
                        fb_interstitialAd.show();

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

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // The tap below has already opened the category screen; the ad shows
                        // over it, and dismissing it returns there.
                    }
                });
                // loadAd returns before the ad arrives, so the lines below run straight away.
                fb_interstitialAd.loadAd();

                Intent intent = new Intent(context, All_Video_Activity.class);
                // Needed because context may not be an Activity, and starting an activity from any
                // other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tabs of All_Video_Activity are built from the same list in the same
                // order, so the row index is the tab to open.
                intent.putExtra("pos", position);
                intent.putExtra("cat_id", stdanrdlist.get(position).getCid());
                intent.putExtra("cat_name", stdanrdlist.get(position).getCname());
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }


    /**
     * Finds the image and the clickable container once per inflated tile. Clicks are wired in
     * onBindViewHolder, not through this class's onClick.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView ivimgurl;
        public RelativeLayout reltivmain;
        Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.ivimgurl = itemView.findViewById(R.id.ivimg);
            reltivmain = itemView.findViewById(R.id.relativemain);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
