package com.Cyritix.Area.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.Cyritix.Area.videostatus.Activity.ListExample2Activity;
import com.Cyritix.Area.videostatus.Fragment.DownloadFragment;
import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

/**
 * Runs each test as a phone would run the app: READ_PHONE_STATE granted, a device id, and the
 * stand-in API server (one for the whole run) behind the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String DEVICE_ID = "358240051111110";
    protected Application app;

    @Before
    public void startHost() throws Exception {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", ApiServer.start(0).baseUrl());
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(DEVICE_ID);
        // The app's lists are static and outlive a screen; a new install starts without them.
        Home_Fragment.categoryArrayList = new ArrayList<>();
        Home_Fragment.RecentArrayList = new ArrayList<>();
        Home_Fragment.categoryArrayList1 = new ArrayList<>();
        Home_Fragment.RecentArrayList1 = new ArrayList<>();
        PopulerFragment.RecentArrayList = new ArrayList<>();
        ListExample2Activity.RecentArrayList = new ArrayList<>();
        ListExample2Activity.categoryArrayList1 = new ArrayList<>();
        DownloadFragment.fileList.clear();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
