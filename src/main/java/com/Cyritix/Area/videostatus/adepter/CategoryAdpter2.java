/*
 * Shows categories as image tiles from the category_item2 layout, loading each picture from its
 * URL with Glide. Taps reach an empty listener, so the tiles are for display only.
 */
package com.Cyritix.Area.videostatus.adepter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.model.Category;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CategoryAdpter2 extends RecyclerView.Adapter<CategoryAdpter2.ViewHolder> {

    ArrayList<Category> stdanrdlist;
    CategoryAdpter2 catee;
    ArrayList<Category> categoryArrayListt = new ArrayList<>();
    RecyclerView rvcatgryy,rvcatgry;
    Context context;

    AsyncTask<Void, Void, Void> task;

    /**
     * Keeps the caller's list by reference; the adapter reads it but never changes it.
     */
    public CategoryAdpter2(ArrayList<Category> colorList, Context context) {
        this.stdanrdlist = colorList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_item2, parent, false);


        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final Category myListData = stdanrdlist.get(position);

        // Glide cancels any earlier load aimed at this recycled ImageView, so scrolling does not
        // leave another tile's picture in place.
        Glide.with(context).load(myListData.getCurl()).into(holder.ivimgurl);

        holder.reltivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {



            }
        });
    }



    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CategoryAdpter2 catee;
        RecyclerView rvcatgryy;

        public ImageView ivimgurl;
        public RelativeLayout reltivmain;
        Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.ivimgurl = itemView.findViewById(R.id.ivimg);
            rvcatgryy = itemView.findViewById(R.id.rvcatgryy);
            reltivmain = itemView.findViewById(R.id.relativemain);
            // The second lookup overwrites the first, so rvcatgryy ends up as the view with id
            // recylvideoviews, or null if category_item2 has no such view.
            rvcatgryy = itemView.findViewById(R.id.recylvideoviews);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
