/*
 * Runs the app's launcher activity under Robolectric against a local ApiServer and reports what
 * Home loaded. main starts the server on port 0 so the system picks a free port, puts its base URL
 * in api.base.url, runs launch through JUnitCore, then stops the server and exits. launch idles
 * the main looper until the four Home lists have rows and the spinner is gone. It then prints each
 * list against the static list Home_Fragment keeps for it and draws the window into a PNG.
 */
package com.Cyritix.Area.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.model.Category;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.Cyritix.Area.videostatus.model.RecntAddvideo;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import stubs.server.ApiServer;

/**
 * The app's start where Robolectric is its Android host: starts the stand-in API server on a free
 * loopback port, points the api.base.url setting at it, and launches the manifest's launcher
 * activity as a phone does (with a device id and READ_PHONE_STATE granted). Once Home has filled
 * from the server it prints what Home shows and saves a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

    /**
     * Relative to the working directory; FileOutputStream throws FileNotFoundException if the
     * target folder does not exist.
     */
    static final String PICTURE = "target/home.png";

    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(0);
        // Must come before the run, because ApiClient reads this property only when it first
        // builds its Retrofit instance and keeps that instance afterwards.
        System.setProperty("api.base.url", server.baseUrl());
        Result result = new JUnitCore().run(Start.class);
        // JUnitCore.run adds no listener, so without this line a failure would leave no trace on
        // the console.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        server.stop();
        // System.exit ends the JVM even if threads from the server or the Android host still run;
        // the code is 0 only when launch passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the device id are set before the activity is built, so they are
        // already in place during its onCreate.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
        // The activity class comes from the manifest's launch intent instead of being named, and
        // setup() takes it through create, start and resume and makes it visible.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        int[] lists = {R.id.rvcatgry, R.id.trending, R.id.fullscreen_status, R.id.all_status};
        // Answers come over real HTTP, so each turn idles the main looper to run callbacks queued
        // there, then sleeps 50 ms to let requests progress, for at most 30 seconds of wall time.
        long end = System.currentTimeMillis() + 30000;
        while (!filled(activity, lists) || activity.findViewById(R.id.progressBar1).getVisibility() != View.GONE) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Home did not fill from " + System.getProperty("api.base.url"));
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Lets the thumbnails arrive.
        for (int i = 0; i < 20; i++) {
            // A fixed twenty turns of 50 ms, about a second, with no condition checked, so a slow
            // thumbnail can still be missing from the picture.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Names come from the static model lists that feed each adapter, not from the row views.
        print("Categories", activity.findViewById(R.id.rvcatgry), Home_Fragment.categoryArrayList, Category::getCname);
        print("Trending", activity.findViewById(R.id.trending), Home_Fragment.RecentArrayList, RecntAddvideo::getName);
        print("Full screen status", activity.findViewById(R.id.fullscreen_status),
                Home_Fragment.categoryArrayList1, Fullscreen_home::getVideoName);
        print("All status", activity.findViewById(R.id.all_status), Home_Fragment.RecentArrayList1, RecntAddvideo::getName);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the w411dp-h891dp qualifier, and
        // NATIVE graphics mode is what lets draw produce real pixels here.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(PICTURE)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + PICTURE);
    }

    /**
     * Returns false at the first list that has no adapter yet or an adapter with zero items; a
     * missing view id would throw NullPointerException here.
     */
    private static boolean filled(Activity activity, int[] lists) {
        for (int id : lists) {
            RecyclerView list = activity.findViewById(id);
            if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
        }
        return true;
    }

    /** Prints each row's name, the items in order; rows of another view type are the lists' ad slots. */
    private static <T> void print(String title, RecyclerView list, List<T> items, Function<T, String> name) {
        // One iterator is advanced only on view-type 0 rows, so item k is printed at the k-th
        // content row; for row types 1, 0, 0 and items a, b the line ends "[ad slot], a, b". More
        // type-0 rows than items makes next() throw NoSuchElementException.
        Iterator<T> next = items.iterator();
        System.out.println(title + " (" + items.size() + "): " + IntStream.range(0, list.getAdapter().getItemCount())
                .mapToObj(i -> list.getAdapter().getItemViewType(i) == 0 ? name.apply(next.next()) : "[ad slot]")
                .collect(Collectors.joining(", ")));
    }
}
