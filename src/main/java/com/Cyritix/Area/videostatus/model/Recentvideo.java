package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the Home/checkUser answer: the id the server keeps for this device.
 */
public class Recentvideo {

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getUserId() {
        return userId;
    }
}
