/*
 * Holds the text of one post; the constructor sets it and setPostContent can change it later.
 */
package com.Cyritix.Area.videostatus;

public class RecyclerPostItem {
    private String postContent;

    public RecyclerPostItem(String postContent) {
        this.setPostContent(postContent);
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }
}
