package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.model.Singal_fullscreen;
import com.Cyritix.Area.videostatus.model.Videolink;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

/** The player: details, playback, counts, like, download, share, back. */
public class PlayerTest extends AppTest {

    private ListExample2Activity player(String linkId, String catname, String abc) {
        Intent intent = new Intent(app, ListExample2Activity.class)
                .putExtra("link_id1", linkId).putExtra("vname1", "Clip " + linkId)
                .putExtra("catname", catname).putExtra("catid", "1").putExtra("abc", abc);
        return Robolectric.buildActivity(ListExample2Activity.class, intent).setup().get();
    }

    /** Waits until the details have come and the player has been given its link. */
    private static VideoView playing(ListExample2Activity activity) {
        VideoView video = activity.findViewById(R.id.video_view);
        waitFor(() -> video.getVideoInfo().getUri() != null);
        return video;
    }

    private static String text(ListExample2Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Videolink details(String linkId) throws Exception {
        return api().getlinkvideo(linkId, "0").execute().body().get(0);
    }

    @Test
    public void playsANormalVideoWithItsCountsCountsAViewAndListsItsCategory() throws Exception {
        int views = Integer.parseInt(details("3").getVideo_views());
        ListExample2Activity activity = player("3", "Love", "aa");
        VideoView video = playing(activity);

        assertEquals(details("3").getStrurl(), video.getVideoInfo().getUri().toString());
        assertTrue(video.getPlayer().isPlaying() && video.getPlayer().isLooping());
        assertEquals(450, video.getLayoutParams().height);
        assertEquals("Clip 3", text(activity, R.id.my_vid_name));
        assertEquals(details("3").getVideoLikes(), text(activity, R.id.heart_count));
        assertEquals(views + 1, Integer.parseInt(details("3").getVideo_views()));
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void playsAFullScreenVideoFromItsOwnListAndCountsAView() throws Exception {
        Singal_fullscreen before = api().getfull_singal("5", "0").execute().body().get(0);
        ListExample2Activity activity = player("5", "Full Screen", "full");
        VideoView video = playing(activity);

        assertEquals(before.getVideoLink(), video.getVideoInfo().getUri().toString());
        assertEquals(720, video.getLayoutParams().height);
        assertEquals(String.valueOf(before.getVideoLikes()), text(activity, R.id.heart_count));
        Singal_fullscreen after = api().getfull_singal("5", "0").execute().body().get(0);
        assertEquals(Integer.parseInt(before.getVideoViews()) + 1, Integer.parseInt(after.getVideoViews()));
        RecyclerView list = activity.findViewById(R.id.list3);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void recentListPagesByTwenty() throws Exception {
        ListExample2Activity activity = player("4", "Love", "recent");
        RecyclerView list = activity.findViewById(R.id.list2);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(20, list.getAdapter().getItemCount());
        // Another player screen has its own list; this one still pages its own.
        RecyclerView other = player("5", "Love", "recent").findViewById(R.id.list2);
        waitFor(() -> other.getAdapter() != null);

        List<String> server = recentIds();
        pageToEnd(list, server, server.size(), i -> activity.RecentArrayList.get(i).getLink_id());
    }

    @Test
    public void playerSaysSoWhenItsDetailsErr() throws Exception {
        serverErrs();
        for (String catname : new String[]{"Love", "Full Screen"}) {
            ShadowToast.reset();
            player("3", catname, "aa");
            // The details and the list each say so.
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("Video Not Found..", ShadowToast.getTextOfLatestToast());
            settle();
        }
    }

    @Test
    public void likeIsSentOnceAndALikedVideoArrivesLocked() throws Exception {
        int likes = Integer.parseInt(details("6").getVideoLikes());
        ListExample2Activity activity = player("6", "Love", "aa");
        playing(activity);
        ImageView heart = activity.findViewById(R.id.heart_icon);

        heart.performClick();
        waitFor(() -> text(activity, R.id.heart_count).equals(String.valueOf(likes + 1)));
        assertEquals(R.mipmap.ic_like_press, resourceOf(heart));
        heart.performClick();
        settle();
        assertEquals(String.valueOf(likes + 1), text(activity, R.id.heart_count));
        assertEquals(likes + 1, Integer.parseInt(details("6").getVideoLikes()));

        // The same user opens it again: liked, and a tap sends nothing.
        ListExample2Activity again = player("6", "Love", "aa");
        playing(again);
        ImageView heartAgain = again.findViewById(R.id.heart_icon);
        assertEquals(R.mipmap.ic_like_press, resourceOf(heartAgain));
        heartAgain.performClick();
        settle();
        assertEquals(String.valueOf(likes + 1), text(again, R.id.heart_count));
    }

    @Test
    public void downloadSavesTheVideoUnderVideoStatus() throws Exception {
        ListExample2Activity activity = player("7", "Love", "aa");
        VideoView video = playing(activity);

        activity.findViewById(R.id.download_icon).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File saved = new File(Environment.getExternalStorageDirectory(), "Video Status/status_07.mp4");
        assertEquals("Downloaded at: " + saved.getPath(), ShadowToast.getTextOfLatestToast());
        try (InputStream served = new URL(video.getVideoInfo().getUri().toString()).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void downloadBeforeTheDetailsHaveComeGoesWrong() {
        // Holds the screen's background work, so that its details can't come yet.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ListExample2Activity activity = player("8", "Love", "aa");

        activity.findViewById(R.id.download_icon).performClick();
        held.get(held.size() - 1).run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheVideoLinkAndBackCloses() throws Exception {
        ListExample2Activity activity = player("9", "Love", "aa");
        playing(activity);

        activity.findViewById(R.id.more_icon).performClick();
        Intent chooser = nextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(details("9").getStrurl(), share.getStringExtra(Intent.EXTRA_TEXT));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
