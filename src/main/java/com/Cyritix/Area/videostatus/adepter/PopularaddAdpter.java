package com.Cyritix.Area.videostatus.adepter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This adapter demonstrates the implementation of Native ads within a RecyclerView using the
 * Facebook Audience Network SDK.
 */

public class PopularaddAdpter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned to RecyclerView. They must stay distinct, and onCreateViewHolder
     * treats every value other than AD_TYPE as a video row.
     */
    private static final int AD_TYPE = 2;
    private static final int POST_TYPE = 0;
    int posi;
    Context context;
    ArrayList<RecntAddvideo> stdanrdlist;

    boolean isLoading = false;
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    boolean isMoreDataAvailable = true;

    OnLoadMoreListener loadMoreListener;
    public ImageView ivimgurl;
    MediaView mvAdMedia;

    /**
     * Every sixth position, from 0, is an ad slot, and position / AD_DISPLAY_FREQUENCY picks its
     * cached ad: slots 0, 6, 12 and 18 read cache indexes 0, 1, 2 and 3.
     */
    private static final int AD_DISPLAY_FREQUENCY = 6;

    private NativeAdsManager mNativeAdsManager;
    /**
     * Ads taken from the manager, kept so a rebound slot shows the same ad again. Entries are only
     * ever added, never removed.
     */
    private List<NativeAd> mAdItems;
    ImageView likes_video;

    public PopularaddAdpter(Context context, ArrayList<RecntAddvideo> stdanrdlist, NativeAdsManager manager) {
        this.mNativeAdsManager = manager;
        mAdItems = new ArrayList<>();
        this.stdanrdlist = stdanrdlist;
        // Holds the application context so the adapter keeps no Activity. This is why the row
        // click must add FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        replcad();
    }

/**
 * The link ids of the rows liked here; a liked row keeps its pressed icon when its holder is
 * bound again, and other rows keep theirs plain.
 */
Set<String> liked = new HashSet<>();
    /**
     * Prints each cached ad. The constructor calls it while the cache is still empty, so there it
     * prints nothing.
     */
    void replcad() {
        for (int i = 0; i < mAdItems.size(); i++) {
            System.out.println(mAdItems.get(i));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("hhhhh", viewType + "");
        if (viewType == AD_TYPE) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            NativeAdLayout v = (NativeAdLayout) inflater.inflate(R.layout.native_ad_unit1, parent, false);
            // Each new ad holder overwrites this, so it points at the media view of the most
            // recently created one.
            mvAdMedia = v.findViewById(R.id.native_ad_media);
            return new AdHolder(v);

        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popular_item, parent, false);
            return new ViewHolder(view, context);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == AD_TYPE)  // Ad
        {
            // The cached ad for this slot is looked up by position / AD_DISPLAY_FREQUENCY
            int adIndex = (i / AD_DISPLAY_FREQUENCY);

            NativeAd currentNativeAd;

            // Here we are checking if the "mAdItems" array list has the ad object at the specified adindex
            if (mAdItems.size() > adIndex) {
                // if the object is already present at the specified adIndex then we use that instead
                // of creating a new one
                currentNativeAd = mAdItems.get(adIndex);
            } else {
                // We get here when we have fewer ads than the ad places in the list
                // in such case we take the next ad from the manager and add it to the ad list
                currentNativeAd = mNativeAdsManager.nextNativeAd();
                // A null ad leaves the slot unfilled. An invalidated ad is still shown below but
                // not cached, so the next bind of this slot asks the manager again.
                if (currentNativeAd != null) {
                    if (!currentNativeAd.isAdInvalidated()) {
                        // Appended at the end of the cache, not stored at adIndex.
                        mAdItems.add(currentNativeAd);
                    } else {
                        Log.w(PopulerFragment.class.getSimpleName(), "Ad is invalidated!");
                    }
                }
            }

            // Clear any previous AdOptionsView from the container.
            AdHolder nativeAdHolder = (AdHolder) holder;
            // Holders are recycled, so the options view from an earlier bind must go before a new
            // one is added.
            nativeAdHolder.adChoicesContainer.removeAllViews();

            if (currentNativeAd != null) {
                nativeAdHolder.tvAdTitle.setText(currentNativeAd.getAdvertiserName());
                nativeAdHolder.tvAdBody.setText(currentNativeAd.getAdBodyText());
                nativeAdHolder.tvAdSocialContext.setText(currentNativeAd.getAdSocialContext());
                nativeAdHolder.tvAdSponsoredLabel.setText(R.string.sponsored);
                nativeAdHolder.btnAdCallToAction.setText(currentNativeAd.getAdCallToAction());
                nativeAdHolder.btnAdCallToAction.setVisibility(
                        currentNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                // Add the AdOptionsView
                AdOptionsView adOptionsView = new AdOptionsView(context, currentNativeAd, nativeAdHolder.nativeAdLayout);
                nativeAdHolder.adChoicesContainer.addView(adOptionsView, 0);

                // Create a list of clickable views
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdHolder.ivAdIcon);
                clickableViews.add(nativeAdHolder.mvAdMedia);
                clickableViews.add(nativeAdHolder.btnAdCallToAction);

                // Register the icon, media and CTA button to listen for clicks.
                currentNativeAd.registerViewForInteraction(
                        nativeAdHolder.nativeAdLayout,
                        nativeAdHolder.mvAdMedia,
                        nativeAdHolder.ivAdIcon,
                        clickableViews);
            }

        } else // photo
        {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The video shown here: the ads before this row take no videos.
            int item = i - i / AD_DISPLAY_FREQUENCY - 1;
            // Paging starts only when the last position is bound as a video row. isLoading stays
            // true until notifyDataChanged, so only one request is made per page.
            if (i >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }

            if (getItemViewType(i) == POST_TYPE) {
                viewHolder.bindData(stdanrdlist.get(item));
            }

            final RecntAddvideo myListData = stdanrdlist.get(item);


            Glide.with(context).load(myListData.getVidothum()).placeholder(R.mipmap.load1)
                    .into(viewHolder.ivimgurl);
            viewHolder.vid_namee.setText(myListData.getName());
            viewHolder.video_category_name.setText(myListData.getC_name());
            viewHolder.likes_video.setImageResource(liked.contains(myListData.getLink_id())
                    ? R.mipmap.ic_like_press : R.mipmap.ic_white_like);

            viewHolder.likes_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(liked.add(myListData.getLink_id())){
                       viewHolder.likes_video.setImageResource(R.mipmap.ic_like_press);
                   }
                }
            });

            viewHolder.reltivmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ListExample2Activity.class);
                    // Required because context is the application context. Starting an activity
                    // from a non-Activity context without this flag throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("link_id1", myListData.getLink_id());
                    intent.putExtra("vname1", myListData.getName());
                    intent.putExtra("catname", myListData.getC_name());
                    // The adapter position at the time this row was bound.
                    intent.putExtra("poss1", i);
                    intent.putExtra("abc", "recent");
                    context.startActivity(intent);

                }
            });
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Positions 0, 6, 12 and so on are ads, each put before the next five videos.
        int adIndex = position % AD_DISPLAY_FREQUENCY;
        if (adIndex == 0) {
            return AD_TYPE;
        }
        return POST_TYPE;

    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    @Override
    public int getItemCount() {
        // One ad row leads each five videos (see getItemViewType), so the last row is a video.
        return stdanrdlist.size() + (stdanrdlist.size() + 4) / 5;
    }

    /**
     * Passing false stops any further onLoadMore calls from binding.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataChanged()
     notifies the RecyclerView that the dataset is changed and the RecyclerView reloads
     all the data.
 */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Cleared after the refresh so that binding the new last row can request the next page.
        isLoading = false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivimgurl;
        public TextView vid_namee;
        public TextView video_category_name;
        public RelativeLayout reltivmain;
        Context context;
        public ProgressBar progressbar;
        public ImageView likes_video;




        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.ivimgurl = itemView.findViewById(R.id.ivimg);
            this.vid_namee = itemView.findViewById(R.id.pop_videoname);
            this.reltivmain = itemView.findViewById(R.id.relative);
            this.video_category_name=itemView.findViewById(R.id.video_category_name);
            this.likes_video=itemView.findViewById(R.id.videolikesicon);





        }

        void bindData(RecntAddvideo item) {

        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }


    private class AdHolder extends RecyclerView.ViewHolder {
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        MediaView ivAdIcon;
        Button btnAdCallToAction;
        TextView tvAdSponsoredLabel;
        LinearLayout adChoicesContainer;
        NativeAdLayout nativeAdLayout;

        /**
         * The icon is looked up as a MediaView because registerViewForInteraction takes it as the
         * icon view.
         */
        AdHolder(NativeAdLayout itemView) {
            super(itemView);
            nativeAdLayout = itemView;
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
        }
    }
}
