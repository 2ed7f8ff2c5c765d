package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cleveroad.fanlayoutmanager.callbacks.FanChildDrawingOrderCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.Jzvd;

/** The tiny-window player and the fan drawing order. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void aPlayingPlayerMovesToATinyWindowAndLeavesACopy() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        for (int state : new int[]{Jzvd.STATE_NORMAL, Jzvd.STATE_PAUSE, Jzvd.STATE_AUTO_COMPLETE}) {
            JzvdStdTinyWindow player = player(container, state);
            assertSame(container, player.getParent());
            container.removeAllViews();
        }

        JzvdStdTinyWindow player = player(container, Jzvd.STATE_PLAYING);
        assertSame(activity.getWindow().getDecorView(), player.getParent());
        FrameLayout.LayoutParams window = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(400, window.width);
        assertEquals(400, window.height);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, window.gravity);
        assertEquals(Jzvd.SCREEN_TINY, player.screen);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof JzvdStdTinyWindow);
        assertNotSame(player, container.getChildAt(0));
    }

    private static JzvdStdTinyWindow player(FrameLayout container, int state) {
        JzvdStdTinyWindow player = new JzvdStdTinyWindow(container.getContext());
        container.addView(player);
        player.setUp("http://127.0.0.1/media/status_01.mp4", "First Look");
        player.state = state;
        player.gotoScreenTiny();
        return player;
    }

    @Test
    public void fanOrderSwapsNeighboursInPairsOfAdapterPositions() {
        assertArrayEquals(new int[]{0, 2, 1, 4, 3}, order(manager(0), 5));
        assertArrayEquals(new int[]{0, 2, 1, 3}, order(manager(0), 4));
        assertArrayEquals(new int[]{1, 0, 3, 2}, order(manager(1), 4));
        assertArrayEquals(new int[]{1, 0, 2}, order(manager(3), 3));
        // With its layout manager gone, the normal order.
        assertArrayEquals(new int[]{0, 1, 2}, order(null, 3));
    }

    private static int[] order(RecyclerView.LayoutManager manager, int childCount) {
        FanChildDrawingOrderCallback callback = new FanChildDrawingOrderCallback(manager);
        int[] order = new int[childCount];
        for (int i = 0; i < childCount; i++) {
            order[i] = callback.onGetChildDrawingOrder(childCount, i);
        }
        return order;
    }

    /** A layout manager whose first attached child is at adapter position first. */
    private static RecyclerView.LayoutManager manager(int first) {
        return new RecyclerView.LayoutManager() {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(0, 0);
            }

            @Override
            public int getPosition(View view) {
                return first;
            }
        };
    }
}
