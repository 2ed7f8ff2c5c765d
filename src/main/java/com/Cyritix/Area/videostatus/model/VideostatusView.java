package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one video of a category. The counts are strings, as they go straight into
 * TextViews. islike is local to the list; the adapter flips it.
 */
public class VideostatusView {

    @SerializedName("linkid")
    @Expose
    private String linkid;
    @SerializedName("videoname")
    @Expose
    private String videoname;
    @SerializedName("categoryname")
    @Expose
    private String categoryname;
    @SerializedName("imgurl")
    @Expose
    private String imgurl;
    @SerializedName("video_like_count")
    @Expose
    private String video_like_count;
    @SerializedName("video_view_count")
    @Expose
    private String video_view_count;
    private boolean islike;

    public String getLinkid() {
        return linkid;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getVideo_like_count() {
        return video_like_count;
    }

    public String getVideo_view_count() {
        return video_view_count;
    }

    public boolean isIslike() {
        return islike;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }
}
