package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.First_MainActivity;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.Fragment.DownloadFragment;
import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import stubs.server.ApiServer;

/**
 * Runs each test as a phone would run the app: READ_PHONE_STATE granted, a device id, and the
 * stand-in API server (one for the whole run) behind the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String DEVICE_ID = "358240051111110";
    private static String server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        if (server == null) {
            server = ApiServer.start(0).baseUrl();
        }
        useApi(server);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE_ID);
        // The app's lists are static and outlive a screen; a new install starts without them.
        Home_Fragment.categoryArrayList = new ArrayList<>();
        Home_Fragment.RecentArrayList = new ArrayList<>();
        Home_Fragment.categoryArrayList1 = new ArrayList<>();
        Home_Fragment.RecentArrayList1 = new ArrayList<>();
        PopulerFragment.RecentArrayList = new ArrayList<>();
        ListExample2Activity.categoryArrayList1 = new ArrayList<>();
        DownloadFragment.fileList.clear();
    }

    /** Opens the launcher screen and waits until Home's four lists have filled. */
    protected First_MainActivity home() {
        First_MainActivity activity = Robolectric.buildActivity(First_MainActivity.class).setup().get();
        for (int id : new int[]{R.id.rvcatgry, R.id.trending, R.id.fullscreen_status, R.id.all_status}) {
            RecyclerView list = activity.findViewById(id);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        }
        return activity;
    }

    /** Opens a bottom-navigation tab from Home and gives its list once that has an adapter. */
    protected RecyclerView tab(int item, int list) {
        First_MainActivity activity = home();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(item);
        waitFor(() -> activity.findViewById(list) != null
                && ((RecyclerView) activity.findViewById(list)).getAdapter() != null);
        return activity.findViewById(list);
    }

    /** The row at position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls a list from its first page to its end: the next page brings it to the server's rows
     * (rows in all, with any ad rows), each once and in the server's order (shown gives the video
     * at an index), and the page after that is empty and says so.
     */
    protected static void pageToEnd(RecyclerView list, List<String> server, int rows, IntFunction<String> shown) {
        row(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        row(list, rows - 1);
        waitFor(() -> "No More Data Available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server, IntStream.range(0, server.size()).mapToObj(shown).collect(Collectors.toList()));
    }

    /** Points the app's next requests at url. */
    protected static void useApi(String url) throws Exception {
        System.setProperty("api.base.url", url);
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
    }

    /** From now on the app talks to the stand-in server again. */
    protected static void serverWorks() throws Exception {
        useApi(server);
    }

    /** From now on the server answers every request with an error status (404). */
    protected static void serverErrs() throws Exception {
        useApi(server + "gone/");
    }

    /** From now on every request fails: nothing listens at the port. */
    protected static void offline() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            useApi("http://localhost:" + socket.getLocalPort() + "/");
        }
    }

    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The app's API, for a test to ask the server what it holds now. */
    protected static ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    /** The ids of all recently added videos, newest first, as the server holds them. */
    protected static List<String> recentIds() throws Exception {
        return api().getrecentlyadded(99, 0).execute().body().stream()
                .map(RecntAddvideo::getLink_id).collect(Collectors.toList());
    }

    protected static int resourceOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Gives whatever a tap may have sent the time to come back. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
