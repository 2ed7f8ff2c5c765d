/*
 * Binds RecntAddvideo records from the recently-added feed to videolist_item rows, loading the
 * thumbnail with Glide and setting name and category text. As in the category list adapter,
 * binding the last row requests another page through OnLoadMoreListener. isLoading blocks repeat
 * requests until notifyDataChanged, and the caller can switch isMoreDataAvailable off. The like
 * icon toggles only the item's local islike flag. A row tap opens ListExample2Activity with the
 * item's link id, name, thumbnail and category, then finishes the hosting Activity, which is why
 * the context is held as an Activity.
 */
package com.Cyritix.Area.videostatus.adepter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.RecyclerViewClickListener;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideostatusListAdpter_1 extends RecyclerView.Adapter<VideostatusListAdpter_1.ViewHolder>{

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Compared against getItemViewType; this adapter does not override that method, so each
     * position reports the default type 0.
     */
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;

    /**
     * The caller's list is kept by reference; appending to it and then calling notifyDataChanged
     * shows the new page.
     */
    ArrayList<RecntAddvideo> stdanrdlist=new ArrayList<>();
    Activity context;
    private RecyclerViewClickListener mListener;
    int count;
    String catid;
    Boolean clicked=true;

    /**
     * Only the list and the hosting Activity are supplied; the category id and row click listener
     * fields are not set by this constructor.
     */
    public VideostatusListAdpter_1(ArrayList<RecntAddvideo> arrayList, Activity context) {
        this.stdanrdlist = arrayList;
        this.context=context;
    }

    public void setClickListener(View.OnClickListener callback) {
    }
    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.videolist_item, parent, false);
        return new ViewHolder(view,context,mListener);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Fires only when the last position is bound: with 15 items, position 14 passes 14 >= 14.
        // It also needs more data to be expected and no load pending; isLoading is set first so
        // later rebinds of that row do not repeat the request.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading) {
            //bottom of list!
            if (loadMoreListener != null) {
                isLoading = true;
                loadMoreListener.onLoadMore();
            }
        }

        if (getItemViewType(position) == TYPE_MOVIE) {
            holder.bindData(stdanrdlist.get(position));
        }

        // Captured as final so the click listeners created below act on this row's object.
        final RecntAddvideo myListData = stdanrdlist.get(position);

        // Shows the load1 placeholder until the thumbnail arrives, then scales it to fit the view.
        Glide.with(context)
                .load(myListData.getVidothum())
                .fitCenter()
                .placeholder(R.mipmap.load1)
                .into(holder.ivimgurl);

        holder.myvideo_name.setText(myListData.getName());
        holder.video_category_name.setText(myListData.getC_name());

        // Reset on every bind because a recycled holder keeps the icon of the row it showed
        // before.
        if (myListData.isIslike()){
            clicked=false;
            holder.likes_video.setImageResource(R.mipmap.ic_like_press);
        }else {
            clicked=true;
            holder.likes_video.setImageResource(R.mipmap.ic_white_like);
        }

        // Flips the like flag on the captured model object and swaps the icon; the new state is
        // shown again whenever the row is rebound.
        holder.likes_video.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (myListData.isIslike()){
                            clicked=false;
                            holder.likes_video.setImageResource(R.mipmap.ic_white_like);
                            myListData.setIslike(false);
                        } else {
                            clicked=true;
                            holder.likes_video.setImageResource(R.mipmap.ic_like_press);
                            myListData.setIslike(true);
                        }

                    }
                }
        );

        holder.reltivmain.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent in=new Intent(context, ListExample2Activity.class);
                        // NEW_TASK lets startActivity run from any Context; here the context is
                        // the hosting Activity.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        in.putExtra("poss1",position);
                        in.putExtra("link_id1",myListData.getLink_id());
                        in.putExtra("vname1",myListData.getName());
                        in.putExtra("str1",myListData.getVidothum());
                        in.putExtra("catname",myListData.getC_name());
                        in.putExtra("catid",catid);
                        // Marker value that differs from the category adapter, which sends aa for
                        // the same key.
                        in.putExtra("abc","recent");
                        context.startActivity(in);
                        // Finishing after the launch removes this screen from the back stack.
                        context.finish();
                    }
                });

    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }

    /**
     * Caches the row's subviews at creation; clicks on the whole item are forwarded to mListener
     * with the holder's current adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivimgurl,likes_video;
        public TextView myvideo_name,video_category_name,video_like_count,video_view_count;
        public RelativeLayout reltivmain;
        Context context;

        void bindData(RecntAddvideo item){

        }
        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        RecyclerViewClickListener mListener;

        public ViewHolder(View itemView, Context context, RecyclerViewClickListener listener) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            this.context=context;
            ivimgurl = itemView.findViewById(R.id.ivimg);
            myvideo_name = itemView.findViewById(R.id.videoname);
            video_category_name = itemView.findViewById(R.id.video_category_name);
            video_like_count = itemView.findViewById(R.id.videolikes);
            video_view_count = itemView.findViewById(R.id.videoviews);
            mListener=listener;
            itemView.setOnClickListener(this);
            reltivmain=itemView.findViewById(R.id.relative);
            likes_video=itemView.findViewById(R.id.videolikesicon);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was removed
            // before the click was handled.
            mListener.onClick(view,getAdapterPosition());
        }

    }

    /**
     * isLoading is true from the bottom-of-list trigger until notifyDataChanged;
     * isMoreDataAvailable is cleared by the caller when the feed has no more pages.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(), after update the list.   */
    public void notifyDataChanged() {
        // This is the only place isLoading returns to false, so callers must use it instead of
        // notifyDataSetChanged or no further pages are requested.
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * While null, reaching the last row does nothing and isLoading stays false.
     */
    OnLoadMoreListener loadMoreListener;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
