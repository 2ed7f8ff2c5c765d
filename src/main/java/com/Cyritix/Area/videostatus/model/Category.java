package com.Cyritix.Area.videostatus.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one category from Home/getcategory. The id is kept as a string, because callers
 * pass it on as a string extra.
 */
public class Category {

    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("cname")
    @Expose
    private String cname;
    @SerializedName("curl")
    @Expose
    private String curl;

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public String getCurl() {
        return curl;
    }
}
