package com.Cyritix.Area.videostatus;

/**
 * Only the clicked position is passed, so callers look up the item themselves.
 */
public interface OnItemClickListener {
    /**
     * Called when an item is clicked.
     *
     * @param postion The position of the item clicked.
     */
    void onItemClick(int postion);
}
