package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Home/video_like answer: the video's like count after the like.
 */
public class Video_like {

    @SerializedName("video_likes")
    @Expose
    private String videoLikes;
}
