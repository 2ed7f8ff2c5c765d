/*
 * Lists saved videos, each row with a thumbnail loaded from its stored path and the video's name.
 * A tap opens Video_Share_Activity with that video's path and name. The list passed in is shown as
 * is, one row per Album.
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

import com.Cyritix.Area.videostatus.Activity.Video_Share_Activity;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.model.Album;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MycreationVideoAdpter extends RecyclerView.Adapter<MycreationVideoAdpter.ViewHolder> {

    ArrayList<Album> stdanrdlist ;
    Context context;
    int index;

    /**
     * The list is kept by reference; the adapter reads it but never changes it.
     */
    public MycreationVideoAdpter(ArrayList<Album> colorList, Context context) {
        this.stdanrdlist = colorList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.creation_item, parent, false);


        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Declared final so the click listener below keeps this row's Album.
        final Album myListData = stdanrdlist.get(position);

        // load1 shows while the thumbnail loads and stays if loading fails, so a missing file
        // still gives a filled tile.
        Glide.with(context).load(myListData.getStrImagePath()).placeholder(R.mipmap.load1).error(R.mipmap.load1).into(holder.ivimgurl);
        // The name is read from the field, both here and in the click handler below.
        holder.txt.setText(myListData.name);
        holder.reltivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, Video_Share_Activity.class);
                // Needed because context may not be an Activity, and starting an activity from any
                // other context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("path", myListData.strImagePath);
                intent.putExtra("vid_name", myListData.name);
                context.startActivity(intent);


                }
        });
    }



    @Override
    public int getItemCount() {
        return stdanrdlist.size();
    }


    /**
     * Looks up the thumbnail, the name text and the clickable container once per inflated row.
     * Clicks are set in onBindViewHolder, not through this class's onClick.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView ivimgurl;
        public RelativeLayout reltivmain;
        public TextView txt;
        Context context;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.ivimgurl = itemView.findViewById(R.id.ivimg);
            txt = itemView.findViewById(R.id.save_video_name);
            reltivmain = itemView.findViewById(R.id.relativemain);

        }

        @Override
        public void onClick(View v) {
        }
    }
}
