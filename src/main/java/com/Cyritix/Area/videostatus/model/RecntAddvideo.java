package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one recently added video. islike is not sent by the server; the adapters set it.
 * The no-argument constructor also makes the blank load-more rows.
 */
public class RecntAddvideo {

    @SerializedName("link_id")
    @Expose
    private String link_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("c_name")
    @Expose
    private String c_name;
    @SerializedName("vidothum")
    @Expose
    private String vidothum;
    private boolean islike;

    public String getLink_id() {
        return link_id;
    }

    public String getName() {
        return name;
    }

    public String getC_name() {
        return c_name;
    }

    public String getVidothum() {
        return vidothum;
    }

    public boolean isIslike() {
        return islike;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }
}
