/*
 * Tests the two folder scans and the screens built on them. Before each test, saveVideos creates
 * files under "Video Status" in Robolectric's external storage: two .mp4 files at different
 * depths, an upper-case .MP4, an .mp3 and a .txt. Between them these files separate suffix
 * matching, letter case and depth. The tests open the Downloads tab and the share screen, hold the
 * Downloads scan's AsyncTask so the tab can be left mid-scan, and run both static getfile methods
 * through one Scan interface. Both scans add to static lists, which the tests clear around each
 * call.
 */
package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.First_MainActivity;
import com.Cyritix.Area.videostatus.Activity.Video_Share_Activity;
import com.Cyritix.Area.videostatus.Fragment.DownloadFragment;
import com.Cyritix.Area.videostatus.model.Album;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import tcking.github.com.giraffeplayer2.VideoView;

/** Saved videos: the Downloads tab, the share screen, and the folder scan under both. */
public class DownloadsTest extends AppTest {

    private File folder;
    private File first;

    @Before
    public void saveVideos() throws Exception {
        // Each assertTrue below also checks that the path was not there yet, since mkdirs and
        // createNewFile return false for an existing path.
        folder = new File(Environment.getExternalStorageDirectory(), "Video Status");
        first = new File(folder, "first.mp4");
        assertTrue(new File(folder, "older/deeper").mkdirs());
        assertTrue(first.createNewFile());
        assertTrue(new File(folder, "older/deeper/second.mp4").createNewFile());
        assertTrue(new File(folder, "older/song.mp3").createNewFile());
        assertTrue(new File(folder, "notes.txt").createNewFile());
        assertTrue(new File(folder, "LOUD.MP4").createNewFile());
    }

    /**
     * A sorted set, so the comparison does not depend on the order in which a scan met the files.
     */
    private static Set<String> names(ArrayList<Album> albums) {
        return albums.stream().map(album -> album.name).collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    public void downloadsListsSavedVideosAndOpensTheShareScreen() {
        RecyclerView list = tab(R.id.nav_dow, R.id.recyviewpopluer);

        assertEquals(2, list.getAdapter().getItemCount());
        Set<String> shown = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.save_video_name)).getText().toString());
        }
        assertEquals(Set.of("first.mp4", "second.mp4"), shown);

        // Row 0 is checked against fileList entry 0, so the row order must be the list order,
        // whatever order the scan produced.
        row(list, 0).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Video_Share_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DownloadFragment.fileList.get(0).strImagePath, intent.getStringExtra("path"));
        assertEquals(DownloadFragment.fileList.get(0).name, intent.getStringExtra("vid_name"));
    }

    @Test
    public void leavingDownloadsBeforeTheScanEndsClosesItsDialog() {
        First_MainActivity activity = home();
        List<Runnable> held = new ArrayList<>();
        // Tasks sent to the AsyncTask executor are collected in held instead of run, so the scan
        // stays unfinished while its dialog shows.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.nav_dow);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog scanning = ShadowDialog.getLatestDialog();
        assertTrue(scanning.isShowing());

        // Switching tabs must close the scanning dialog even though the scan has not finished.
        navigation.setSelectedItemId(R.id.nav_pop);
        waitFor(() -> !scanning.isShowing());
        // The scan ends after its view has gone.
        held.forEach(Runnable::run);
        // Gives the finished scan's result half a second on the main looper; with no assert after
        // it, the test passes if nothing throws.
        settle();
    }

    @Test
    public void shareScreenPlaysTheFileListsSavedVideosSharesItAndBackCloses() {
        // Opens the share screen directly, with the same extras a Downloads row sends.
        Intent intent = new Intent(app, Video_Share_Activity.class)
                .putExtra("path", first.getPath()).putExtra("vid_name", "first.mp4");
        Video_Share_Activity activity = Robolectric.buildActivity(Video_Share_Activity.class, intent).setup().get();
        VideoView video = activity.findViewById(R.id.video_view);
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);

        // The player gets the plain file path as its URI.
        assertEquals(first.getPath(), video.getVideoInfo().getUri().toString());
        assertTrue(video.getPlayer().isPlaying());
        assertEquals("first.mp4", ((TextView) activity.findViewById(R.id.my_vid_name)).getText().toString());
        // The share screen's own list finds the same two videos as Downloads.
        assertEquals(2, list.getAdapter().getItemCount());

        // The share action starts a chooser, so the sent intent is read from the chooser's
        // EXTRA_INTENT.
        activity.findViewById(R.id.r2).performClick();
        Intent share = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", share.getType());
        // A content URI that the receiving app may read, for the played file.
        assertEquals(Uri.parse("content://" + app.getPackageName() + ".fileprovider/videos/first.mp4"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Without this flag the receiving app could not open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothScansFindTheirSuffixBelowTheFolderAndAddToWhatTheyHold() {
        // Both scans take the same arguments, so one check runs over each through a method
        // reference to its static getfile.
        check(DownloadFragment::getfile, DownloadFragment.fileList);
        check(Video_Share_Activity::getfile, Video_Share_Activity.fileList);
    }

    private void check(Scan scan, ArrayList<Album> held) {
        // held is that scan's own static list, which a scan adds to rather than replaces, so it is
        // emptied before each call that is checked alone.
        held.clear();
        // Suffixes are case-sensitive; videos carry their names, songs only their paths.
        assertEquals(Set.of("first.mp4", "second.mp4"), names(scan.apply(folder, "video", app)));
        held.clear();
        // The "music" key finds only song.mp3.
        ArrayList<Album> songs = scan.apply(folder, "music", app);
        assertEquals(1, songs.size());
        assertEquals(new File(folder, "older/song.mp3").getPath(), songs.get(0).getStrImagePath());
        assertEquals(null, songs.get(0).name);
        // Another key finds nothing, and a missing folder leaves the list as it was.
        assertEquals(1, scan.apply(folder, "photo", app).size());
        assertEquals(1, scan.apply(new File(folder, "missing"), "video", app).size());
        // AppTest's setup clears DownloadFragment.fileList but not Video_Share_Activity.fileList,
        // so this clear keeps the latter empty for later tests.
        held.clear();
    }

    /**
     * Matches the signature of both getfile methods, so that either can be passed as a method
     * reference.
     */
    private interface Scan {
        ArrayList<Album> apply(File dir, String key, Context context);
    }
}
