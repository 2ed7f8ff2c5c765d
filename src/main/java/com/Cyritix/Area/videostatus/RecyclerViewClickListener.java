/*
 * Callback that receives a clicked view and its position in a list.
 */
package com.Cyritix.Area.videostatus;

import android.view.View;

public interface RecyclerViewClickListener {

    public void onClick(View view, int position);

}
