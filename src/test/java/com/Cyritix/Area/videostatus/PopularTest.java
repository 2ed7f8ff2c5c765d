package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.First_MainActivity;
import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Popular tab: the recently added grid. */
public class PopularTest extends AppTest {

    private RecyclerView popular() {
        return tab(R.id.nav_pop, R.id.recyview_popluer);
    }

    @Test
    public void popularListsRecentVideosLikesAndOpensThePlayer() throws Exception {
        RecyclerView list = popular();
        // 20 videos, an ad before each five.
        assertEquals(24, list.getAdapter().getItemCount());
        // Position 0 is an ad slot; 1 is the newest video, 7 the sixth.
        List<RecntAddvideo> server = api().getrecentlyadded().execute().body();
        assertEquals(server.get(5).getName(), ((TextView) row(list, 7).findViewById(R.id.pop_videoname)).getText().toString());
        View row = row(list, 1);
        assertEquals(server.get(0).getName(), ((TextView) row.findViewById(R.id.pop_videoname)).getText().toString());

        // Each row is liked on its own.
        ImageView like = row.findViewById(R.id.videolikesicon);
        like.performClick();
        assertEquals(R.mipmap.ic_like_press, resourceOf(like));
        ImageView other = row(list, 2).findViewById(R.id.videolikesicon);
        assertEquals(R.mipmap.ic_white_like, resourceOf(other));
        other.performClick();
        assertEquals(R.mipmap.ic_like_press, resourceOf(other));
        assertEquals(R.mipmap.ic_like_press, resourceOf(like));

        row.performClick();
        Intent player = nextStartedActivity();
        assertEquals(ListExample2Activity.class.getName(), player.getComponent().getClassName());
        assertEquals("recent", player.getStringExtra("abc"));
        assertEquals(PopulerFragment.RecentArrayList.get(0).getLink_id(), player.getStringExtra("link_id1"));
    }

    @Test
    public void popularSaysSoWhenItsFirstOrNextPageFails() throws Exception {
        First_MainActivity activity = home();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        serverErrs();
        navigation.setSelectedItemId(R.id.nav_pop);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());

        serverWorks();
        RecyclerView list = tab(R.id.nav_pop, R.id.recyview_popluer);
        offline();
        ShadowToast.reset();
        row(list, 23);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The loading row went again.
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals(20, PopulerFragment.RecentArrayList.size());
    }

    @Test
    public void popularPagesByElevenUntilAnEmptyPage() throws Exception {
        RecyclerView list = popular();

        // (30, 20): positions 20 to 25 of the 26 videos, which with their ads make 32 rows.
        pageToEnd(list, recentIds(), 32, i -> PopulerFragment.RecentArrayList.get(i).getLink_id());
    }
}
