/*
 * Stand-in for ViewQuery, which no registry serves: finds a view of an activity by its id.
 */
package com.github.tcking.viewquery;

import android.app.Activity;
import android.view.View;

public class ViewQuery {

    private final Activity activity;
    private int id;

    public ViewQuery(Activity activity) {
        this.activity = activity;
    }

    public ViewQuery id(int id) {
        this.id = id;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        return (T) activity.findViewById(id);
    }
}
