package com.Cyritix.Area.videostatus.model;

/**
 * One saved file: its path and its name. The scans write the fields directly.
 */
public class Album {

    public String strImagePath;
    public String name;

    public String getStrImagePath() {
        return strImagePath;
    }
}
