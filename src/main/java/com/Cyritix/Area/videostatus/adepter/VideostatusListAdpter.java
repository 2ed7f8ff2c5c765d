/*
 * Binds a list of VideostatusView records to videolist_item rows in a RecyclerView. Each row gets
 * a thumbnail loaded with Glide, plus name, category, like count and view count text. Binding the
 * last row asks a registered OnLoadMoreListener for more data, gated by the isLoading and
 * isMoreDataAvailable flags; the caller appends items and then calls notifyDataChanged, which
 * redraws and clears isLoading. Tapping the like icon flips the item's islike flag and icon
 * locally, and tapping the row's relative layout opens ListExample2Activity with the item's
 * details and the category id given at construction.
 */
package com.Cyritix.Area.videostatus.adepter;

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
import com.Cyritix.Area.videostatus.model.VideostatusView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VideostatusListAdpter extends RecyclerView.Adapter<VideostatusListAdpter.ViewHolder>{
    /**
     * Holds the caller's list by reference, so items the caller appends to that same list appear
     * after notifyDataChanged; the initial empty list is replaced in the constructor.
     */
    ArrayList<VideostatusView> stdanrdlist=new ArrayList<>();
    Context context;
    private RecyclerViewClickListener mListener;
    int count;
    /**
     * Category id given at construction and forwarded as the catid extra on every row tap.
     */
    String catid;
    Boolean clicked=true;

    public VideostatusListAdpter(ArrayList<VideostatusView> arrayList, Context context,String catid, RecyclerViewClickListener listener) {
        this.stdanrdlist = arrayList;
        this.context=context;
        this.catid=catid;
        mListener = listener;
    }

    public void setClickListener(View.OnClickListener callback) {
    }
    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView while leaving the attach step to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.videolist_item, parent, false);


        return new ViewHolder(view,context,mListener);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {

        final VideostatusView myListData = stdanrdlist.get(p);

        // Load-more trigger. It fires only when the last position is bound: with 20 items, binding
        // p=19 passes 19 >= 19. It also requires that more data is expected and no load is
        // pending. isLoading is set before onLoadMore so rebinding the last row does not request
        // again until notifyDataChanged resets it.
        if (p >= getItemCount() - 1 && isMoreDataAvailable && !isLoading) {
            //bottom of list!
            if (loadMoreListener1 != null) {
                isLoading = true;
                loadMoreListener1.onLoadMore();
            }
        }

        // Glide shows the load1 placeholder until the image at the item's URL arrives, then scales
        // it to fit inside the view.
        Glide.with(context)
                .load(myListData.getImgurl())
                .fitCenter()
                .placeholder(R.mipmap.load1)
                .into(holder.ivimgurl);

        holder.myvideo_name.setText(myListData.getVideoname());
        holder.video_category_name.setText(myListData.getCategoryname());
        holder.video_like_count.setText(myListData.getVideo_like_count());
        holder.video_view_count.setText(myListData.getVideo_view_count());

        // The icon is set from the model on every bind because a recycled holder still shows the
        // icon of the row it held before.
        if (myListData.isIslike()){
            clicked=false;
            holder.likes_video.setImageResource(R.mipmap.ic_like_press);
        }else {
            clicked=true;
            holder.likes_video.setImageResource(R.mipmap.ic_white_like);
        }

        // Toggles the like state on the model object captured for this position, so the choice
        // survives recycling and is shown again on the next bind; no request is sent from here.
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
                // NEW_TASK is needed when startActivity is called on a Context that is not an
                // Activity, which this adapter's constructor accepts.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // p is the position this holder was bound at, captured when the listener was
                // created.
                in.putExtra("poss1",p);
                in.putExtra("link_id1",myListData.getLinkid());
                in.putExtra("vname1",myListData.getVideoname());
                in.putExtra("str1",myListData.getImgurl());
                in.putExtra("catname",myListData.getCategoryname());
                in.putExtra("catid",catid);
                // Marker value differs from the recently-added adapter, which sends recent for the
                // same key.
                in.putExtra("abc","aa");
                context.startActivity(in);
            }
        });

    }

    // Return the total count of items
    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }

    /**
     * Looks up each row's subviews once so that binds only set values; clicks on the whole item
     * view are forwarded to the listener with the holder's current adapter position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivimgurl,likes_video;
        public TextView myvideo_name,video_category_name,video_like_count,video_view_count;
        public RelativeLayout reltivmain;
        Context context;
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
     * These two flags gate load-more requests: isLoading stays true from the trigger until
     * notifyDataChanged, and the caller clears isMoreDataAvailable when no pages remain.
     */
    boolean isLoading = false;
    boolean isMoreDataAvailable = true;

    /**
     * Passing false stops all further onLoadMore calls until true is passed again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(), after update the list.   */
    public void notifyDataChanged() {
        // This is the only place isLoading returns to false, so callers must use this method
        // rather than notifyDataSetChanged directly or paging stays blocked after the first
        // request.
        notifyDataSetChanged();
        isLoading = false;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * While this is null the bottom-of-list check does nothing and isLoading is never set.
     */
    OnLoadMoreListener loadMoreListener1;

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener1 = loadMoreListener;
    }

}
