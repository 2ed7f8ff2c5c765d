/*
 * Gson model for one video's full-screen details. Each field is filled from the JSON key named in
 * its @SerializedName, and every field carries @Expose, so a Gson built to read only exposed
 * fields still fills all of them. View counts arrive as text, while likes and the liked flag are
 * Integer objects, so a missing key leaves null rather than zero.
 */
package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Singal_fullscreen {

    @SerializedName("video_views")
    @Expose
    private String videoViews;
    @SerializedName("video_preview")
    @Expose
    private String videoPreview;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    /**
     * Reading this into an int when the key was absent throws NullPointerException on unboxing.
     */
    @SerializedName("is_liked")
    @Expose
    private Integer isLiked;
    @SerializedName("video_likes")
    @Expose
    private Integer videoLikes;

    public String getVideoViews() {
        return videoViews;
    }

    public void setVideoViews(String videoViews) {
        this.videoViews = videoViews;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public void setVideoPreview(String videoPreview) {
        this.videoPreview = videoPreview;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public Integer getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(Integer isLiked) {
        this.isLiked = isLiked;
    }

    public Integer getVideoLikes() {
        return videoLikes;
    }

    public void setVideoLikes(Integer videoLikes) {
        this.videoLikes = videoLikes;
    }
}
