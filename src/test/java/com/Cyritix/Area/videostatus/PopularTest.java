package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;

import org.junit.Test;

/** The Popular tab: the recently added grid. */
public class PopularTest extends AppTest {

    private RecyclerView popular() {
        return tab(R.id.nav_pop, R.id.recyview_popluer);
    }

    @Test
    public void popularListsRecentVideosLikesAndOpensThePlayer() throws Exception {
        RecyclerView list = popular();
        assertEquals(20, list.getAdapter().getItemCount());
        // Position 0 is an ad slot; 1 is the second newest video.
        String name = api().getrecentlyadded().execute().body().get(1).getName();
        View row = row(list, 1);
        assertEquals(name, ((TextView) row.findViewById(R.id.pop_videoname)).getText().toString());

        ImageView like = row.findViewById(R.id.videolikesicon);
        like.performClick();
        assertEquals(R.mipmap.ic_like_press, resourceOf(like));

        row.performClick();
        Intent player = nextStartedActivity();
        assertEquals(ListExample2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("recent", player.getStringExtra("abc"));
        assertEquals(PopulerFragment.RecentArrayList.get(1).getLink_id(), player.getStringExtra("link_id1"));
    }

    @Test
    public void popularPagesByElevenUntilAnEmptyPage() throws Exception {
        RecyclerView list = popular();

        // (30, 20): positions 20 to 25 of the 26 videos.
        pageToEnd(list, recentIds(), i -> PopulerFragment.RecentArrayList.get(i).getLink_id());
    }
}
