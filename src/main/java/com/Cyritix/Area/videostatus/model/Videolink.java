/*
 * Gson model for a video link response: video_link, video_views, is_liked and video_likes fill
 * four String fields. Counts and the liked flag stay text here, unlike the full-screen model.
 */
package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Videolink {
    @SerializedName("video_link")
    String strurl;
    @SerializedName("is_liked")
    @Expose
    String isLiked;
    @SerializedName("video_likes")
    @Expose
    String videoLikes;

    public String getStrurl() {
        return strurl;
    }

    public void setStrurl(String strurl) {
        this.strurl = strurl;
    }

    public String getVideo_views() {
        return video_views;
    }

    public void setVideo_views(String video_views) {
        this.video_views = video_views;
    }

    @SerializedName("video_views")
    @Expose
    String video_views;

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getVideoLikes() {
        return videoLikes;
    }

    public void setVideoLikes(String videoLikes) {
        this.videoLikes = videoLikes;
    }
}
