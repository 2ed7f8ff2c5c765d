/*
 * Tests the category screens against the ApiServer that AppTest starts. openCategory taps a row in
 * Home's category list and checks that the tap starts All_Video_Activity. It then builds that
 * activity from the captured intent, because Robolectric records started activities without
 * launching them. currentList waits for the current pager page's RecyclerView to get an adapter.
 * The tests cover the tab opened by the tap, reloading on reselect, paging to the end, the error
 * toasts for a failing first or next page, and VideoViewsActivity opened directly with a cat_id
 * extra.
 */
package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Cyritix.Area.videostatus.Activity.All_Video_Activity;
import com.Cyritix.Area.videostatus.Activity.VideoViewsActivity;
import com.Cyritix.Area.videostatus.mFragments.MyPagerAdapter;
import com.Cyritix.Area.videostatus.model.VideostatusView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** A category's videos: the tabs of All_Video_Activity, and VideoViewsActivity. */
public class CategoryTest extends AppTest {

    /** Taps the category at position on Home and opens the screen that the tap starts. */
    private All_Video_Activity openCategory(int position) {
        // home() waits until Home's four lists have rows, and row scrolls the position into view
        // so its view holder exists before the click.
        RecyclerView categories = home().findViewById(R.id.rvcatgry);
        row(categories, position).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(All_Video_Activity.class.getName(), intent.getComponent().getClassName());
        All_Video_Activity activity = Robolectric.buildActivity(All_Video_Activity.class, intent).setup().get();
        // Returns only once the pager has an adapter, which every caller reads next.
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.mViewpager_ID)).getAdapter() != null);
        return activity;
    }

    /** The list on the pager's current page, once it has filled. */
    private static RecyclerView currentList(All_Video_Activity activity) {
        ViewPager pager = activity.findViewById(R.id.mViewpager_ID);
        // The fragment is taken from MyPagerAdapter's list at the current index. Its view exists
        // only after the pager attaches the page, so both the view and its list's adapter are
        // awaited.
        Fragment page = ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        waitFor(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.recylvideoviewss)).getAdapter() != null);
        return page.getView().findViewById(R.id.recylvideoviewss);
    }

    @Test
    public void categoryTapOpensItsTabWithItsVideos() {
        // The tab at index 2 is titled Funny and is the current one, so the tapped Home position
        // carries over as the pager index.
        All_Video_Activity activity = openCategory(2);
        TabLayout tabs = activity.findViewById(R.id.mTab_ID);

        assertEquals(4, tabs.getTabCount());
        assertEquals("Funny", tabs.getTabAt(2).getText().toString());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.mViewpager_ID)).getCurrentItem());
        RecyclerView list = currentList(activity);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // pb2 sits beside the list in the page layout, reached through the list's parent, and is
        // GONE once the first page has loaded.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.pb2).getVisibility());
        assertEquals("Funny", ((TextView) row(list, 0).findViewById(R.id.video_category_name)).getText().toString());
    }

    @Test
    public void reselectingTheTabReloadsItsPage() {
        All_Video_Activity activity = openCategory(0);
        RecyclerView list = currentList(activity);
        // The old adapter object is kept so that a reload can be told apart from the same list by
        // identity.
        Object before = list.getAdapter();

        ((TabLayout) activity.findViewById(R.id.mTab_ID)).getTabAt(0).select();
        waitFor(() -> list.getAdapter() != before);
        assertNotSame(before, list.getAdapter());
        // Twenty rows is one full first page.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryPagePagesToItsEnd() throws Exception {
        RecyclerView list = currentList(openCategory(0));
        // The server's own list for category "1" is the expected order; passing server.size() as
        // the row count means this list has no ad rows.
        List<String> server = api().getvideoslistfromcat("1").execute().body().stream()
                .map(VideostatusView::getVideoname).collect(Collectors.toList());

        // 21 videos in Love: (19, 0), then (39, 20) gives position 20, and (40, 21) is empty.
        pageToEnd(list, server, server.size(), i -> ((TextView) row(list, i).findViewById(R.id.videoname)).getText().toString());
    }

    @Test
    public void aCategoryTabSaysSoWhenItsFirstOrNextPageFails() throws Exception {
        row(home().findViewById(R.id.rvcatgry), 0).performClick();
        // The click only recorded the intent, so switching the server to 404 answers here makes
        // the activity's first page request fail.
        serverErrs();
        All_Video_Activity activity = Robolectric.buildActivity(All_Video_Activity.class, nextStartedActivity()).setup().get();
        ViewPager pager = activity.findViewById(R.id.mViewpager_ID);
        waitFor(() -> pager.getAdapter() != null);
        // Page 0 is read directly, because currentList would wait for an adapter; here only the
        // spinner is awaited.
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> page.findViewById(R.id.pb2).getVisibility() == View.GONE);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());

        // Back on the working server, selecting tab 0 again reloads the page, which now fills.
        serverWorks();
        ((TabLayout) activity.findViewById(R.id.mTab_ID)).getTabAt(0).select();
        RecyclerView list = currentList(activity);
        // Points requests at a port that was free and is now closed, so the next-page request
        // fails to connect.
        offline();
        // Clears the earlier toast with the same text, so the wait below can only end on the
        // failed next page.
        ShadowToast.reset();
        // Row 19 is the last of the twenty first-page rows; scrolling to it starts the next page
        // load.
        row(list, 19);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The loading row went again.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void videoViewsListsTheCategoryAndBackCloses() throws Exception {
        // The category id is sent as a string extra.
        Intent intent = new Intent(app, VideoViewsActivity.class).putExtra("cat_id", "1");
        VideoViewsActivity activity = Robolectric.buildActivity(VideoViewsActivity.class, intent).setup().get();
        RecyclerView videos = activity.findViewById(R.id.recylvideoviews);
        RecyclerView categories = activity.findViewById(R.id.rvcatgryy);
        waitFor(() -> videos.getAdapter() != null && categories.getAdapter() != null);

        List<VideostatusView> expected = api().getvideoslistfromcat("1").execute().body();
        assertEquals(expected.size(), videos.getAdapter().getItemCount());
        // Five rows in this screen's category list, where Home shows four.
        assertEquals(5, categories.getAdapter().getItemCount());
        // isFinishing is already true right after the click, with no looper turn between.
        activity.findViewById(R.id.ivback).performClick();
        assertTrue(activity.isFinishing());
    }
}
