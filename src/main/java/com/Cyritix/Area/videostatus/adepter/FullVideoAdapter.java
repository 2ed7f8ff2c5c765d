/*
 * Lists full-screen videos as preview images and pages more in on demand. Binding the last row
 * calls the OnLoadMoreListener once, guarded by isLoading. The owner then appends data and calls
 * notifyDataChanged, which clears the guard, or calls setMoreDataAvailable(false) to stop paging.
 * A tap opens ListExample2Activity with the row's video details.
 */
package com.Cyritix.Area.videostatus.adepter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FullVideoAdapter extends RecyclerView.Adapter<FullVideoAdapter.ViewHolder> {

    ArrayList<Fullscreen_home> stdanrdlist;
    Context context;
    int index;
    /**
     * Set by the owner. While it is null, reaching the end of the list requests nothing.
     */
    OnLoadMoreListener loadMoreListener;
    /**
     * isLoading blocks repeat requests while a page is pending; once isMoreDataAvailable is false,
     * paging stays off.
     */
    boolean isLoading = false, isMoreDataAvailable = true;
    int position;

    public FullVideoAdapter(ArrayList<Fullscreen_home> colorList, Context context) {
        this.stdanrdlist = colorList;
        this.context = context;
    }

    @Override
    public FullVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.full_videolist_item, parent, false);


        return new FullVideoAdapter.ViewHolder(view,context);
    }
    @Override
    public void onBindViewHolder( FullVideoAdapter.ViewHolder holder, final int position) {

        final Fullscreen_home myListData = stdanrdlist.get(position);

        // Fires on the last row only. With 20 items, binding position 19 calls onLoadMore; binding
        // 19 again before notifyDataChanged does nothing, because isLoading is set. With one item,
        // the first bind of position 0 already asks for more.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            // Set before the call, so a listener that causes a rebind at once cannot start a
            // second request.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        // Shows load2 until the preview arrives, then scales the image to fit inside the view.
        Glide.with(context).load(myListData.getVideoPreview()).placeholder(R.mipmap.load2).fitCenter().into(holder.ivimgurl);

        holder.reltivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ListExample2Activity.class);
                // Needed because context may not be an Activity, and starting an activity from any
                // other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extras carry the row index and the video's link id, name, preview URL and
                // views; "catname" and "abc" are the same fixed values for every row of this list.
                intent.putExtra("poss1", position);
                intent.putExtra("link_id1", myListData.getLinkId());
                intent.putExtra("vname1", myListData.getVideoName());
                intent.putExtra("str1", myListData.getVideoPreview());
                intent.putExtra("catname", "Full Screen");
                intent.putExtra("view", myListData.getVideoViews());
                intent.putExtra("abc", "full");
                context.startActivity(intent);
            }
        });


    }



    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivimgurl;
        public RelativeLayout reltivmain;
        Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.ivimgurl = itemView.findViewById(R.id.full_ivimg);
            reltivmain = itemView.findViewById(R.id.relativemain);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Once false, no more onLoadMore calls are made, even after notifyDataChanged.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /* notifyDataSetChanged is final method so we can't override it
         call adapter.notifyDataChanged(); after update the list
         */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        // Clearing isLoading here is what lets the next bind of the last row ask for another page,
        // so owners must call this, not notifyDataSetChanged, after each page.
        isLoading = false;
    }

    /**
     * Implemented by the owner to fetch the next page and append it to the list.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
