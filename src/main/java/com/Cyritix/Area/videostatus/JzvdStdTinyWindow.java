/*
 * Video player view that can leave its place in the layout and float as a small box over the
 * activity.
 */
package com.Cyritix.Area.videostatus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

public class JzvdStdTinyWindow extends JzvdStd {
    public JzvdStdTinyWindow(Context context) {
        super(context);
    }

    public JzvdStdTinyWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    /**
     * Detaches the player from its parent, leaves a clone in its place and records the parent in
     * CONTAINER_LIST. It then adds the player to the activity window's decor view.
     */
    public void gotoScreenTiny() {
        Log.i("JZVD", "startWindowTiny  [" + this.hashCode() + "] ");
        // Returns without moving the player while it is not started, finished or paused.
        if (state == STATE_NORMAL
                || state == STATE_AUTO_COMPLETE
                || state == STATE_PAUSE) return;
        ViewGroup vg = (ViewGroup) getParent();
        // cloneAJzvd puts the copy where this player stood, with its index, size and params.
        blockLayoutParams = getLayoutParams();
        blockIndex = vg.indexOfChild(this);
        blockWidth = getWidth();
        blockHeight = getHeight();
        vg.removeView(this);
        cloneAJzvd(vg);
        CONTAINER_LIST.add(vg);
        vg = (ViewGroup) (JZUtils.scanForActivity(getContext())).getWindow().getDecorView();

        // The box is 400 by 400 pixels, pinned to the bottom-right corner of the decor view.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(400,400);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        vg.addView(this, lp);

        // Switches the player into its tiny-screen mode once it sits in the decor view.
        setScreenTiny();
    }
}
