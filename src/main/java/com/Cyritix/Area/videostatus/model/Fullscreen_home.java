package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one full-screen video in the home row. The no-argument constructor also makes the
 * blank load-more rows.
 */
public class Fullscreen_home {

    @SerializedName("link_id")
    @Expose
    private String linkId;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("video_preview")
    @Expose
    private String videoPreview;
    @SerializedName("video_views")
    @Expose
    private String videoViews;

    public String getLinkId() {
        return linkId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public String getVideoViews() {
        return videoViews;
    }
}
