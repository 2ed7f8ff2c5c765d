/*
 * Sets the draw order of a fan layout's children by swapping neighbours in pairs, so that each odd
 * adapter position is drawn after the even one that follows it.
 */
package com.cleveroad.fanlayoutmanager.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * Callback that helps {@link androidx.recyclerview.widget.RecyclerView} determine which item should be drawn on top.
 */
public class FanChildDrawingOrderCallback implements  RecyclerView.ChildDrawingOrderCallback {
    /**
     * Held weakly so the callback does not keep the layout manager alive; once it is collected,
     * children draw in plain index order.
     */
    private WeakReference<RecyclerView.LayoutManager> mLayoutManagerWeakReference;

    public FanChildDrawingOrderCallback(RecyclerView.LayoutManager layoutManager) {
        mLayoutManagerWeakReference = new WeakReference<>(layoutManager);
    }

    @Override
    public int onGetChildDrawingOrder(int childCount, int i) {
        RecyclerView.LayoutManager layoutManager = mLayoutManagerWeakReference.get();
        if (layoutManager == null) {
            return i;
        }
        View child = layoutManager.getChildAt(0);
        int firstPosition = layoutManager.getPosition(child);

        // The pairs line up with the adapter position of the first child. If it is even, child 0
        // stays put and children 1 and 2, then 3 and 4, swap places. If it is odd, children 0 and
        // 1, then 2 and 3, swap. A last child with no partner keeps its own index.
        if (firstPosition % 2 == 0) {
            if (i == 0) {
                return 0;
            } else if (i % 2 == 0) {
                return i - 1;
            } else if (i + 1 >= childCount) {
                return i;
            }
            return i + 1;
        } else if (i % 2 == 0) {
            if (i + 1 >= childCount) {
                return i;
            }
            return i + 1;
        } else {
            return i - 1;
        }
    }
}
