/*
 * Tests Home and First_MainActivity against the ApiServer that AppTest sets up: the four lists and
 * their counts, the error path, the user id kept on first run, tab switching, paging, share and
 * rate intents, and the exit dialog. serverErrs changes how the server answers, and the package
 * manager and security manager are set per test to steer what the app finds. shown reads the
 * fragment in the activity's container, and the navigation tests wait on it because fragment
 * changes run on the main looper.
 */
package com.Cyritix.Area.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Cyritix.Area.videostatus.Activity.First_MainActivity;
import com.Cyritix.Area.videostatus.Fragment.DownloadFragment;
import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;
import com.Cyritix.Area.videostatus.Util.Glob;
import com.Cyritix.Area.videostatus.model.Category;
import com.Cyritix.Area.videostatus.model.Fullscreen_home;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

/** The launcher screen: Home's lists, the first run, navigation, paging, share and rate, exit. */
public class HomeTest extends AppTest {

    @Test
    public void homeFillsItsListsFromTheServerWithoutTheSecondCategory() {
        First_MainActivity activity = home();
        // home() waits only for rows, so the spinner is awaited too before counts are read.
        waitFor(() -> activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);

        // Category names come in the server's order, with the second category absent.
        assertEquals("Love, Sad, Funny, Festival", Home_Fragment.categoryArrayList.stream()
                .map(Category::getCname).collect(Collectors.joining(", ")));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rvcatgry)).getAdapter().getItemCount());
        // 20 videos, and in the rows with ads an ad before each five of them.
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.trending)).getAdapter().getItemCount());
        // Full screen status has no ad rows, so its count equals its twenty videos.
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.fullscreen_status)).getAdapter().getItemCount());
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.all_status)).getAdapter().getItemCount());
    }

    @Test
    public void homeSaysSoWhenTheServerErrsAndOpensAgain() throws Exception {
        serverErrs();
        First_MainActivity activity = Robolectric.buildActivity(First_MainActivity.class).setup().get();
        // Waiting for the fourth toast means every failing request has answered before the text
        // and the spinner are checked.
        waitFor(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar1).getVisibility());

        // The lists kept from the failed start are still lists, so Home opens again.
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        // Leaving Home and coming back builds it again from the static lists; the wait shows that
        // it reaches a hidden spinner without throwing.
        navigation.setSelectedItemId(R.id.nav_dow);
        navigation.setSelectedItemId(R.id.nav_home);
        waitFor(() -> shown(activity) instanceof Home_Fragment
                && activity.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
    }

    @Test
    public void firstRunKeepsTheServersUserIdAndLaterRunsAskNoMore() throws Exception {
        // 0 is what loadData gives while no id has been saved.
        assertEquals(0, Glob.loadData(app));
        home();
        // Asks the server the same lookup the app made, to get the expected id.
        String id = api().checkUser(DEVICE_ID).execute().body().get(0).getUserId();
        // The id is stored only once the app's own lookup answers, so the wait is for a non-zero
        // value.
        waitFor(() -> Glob.loadData(app) != 0);
        assertEquals(Integer.parseInt(id), Glob.loadData(app));

        // A saved id is kept: the lookup is for a new install only.
        Glob.saveData(app, 999);
        // Had the app looked the user up again, the saved value would now be the server's id
        // instead of 999.
        home();
        assertEquals(999, Glob.loadData(app));
    }

    @Test
    public void firstRunWithoutPhoneStatePermissionOpensHomeAndKeepsNoUser() {
        // Denied before the activity starts, so the app cannot read the device id.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        home();
        // Leaves time for any lookup still on its way before checking that nothing was saved.
        settle();
        assertEquals(0, Glob.loadData(app));
    }

    @Test
    public void bottomNavigationSwitchesTheScreen() {
        First_MainActivity activity = home();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);

        navigation.setSelectedItemId(R.id.nav_pop);
        waitFor(() -> shown(activity) instanceof PopulerFragment);
        // First_MainActivity.string names the fragment last shown.
        assertEquals("PopulerFragment", First_MainActivity.string);
        navigation.setSelectedItemId(R.id.nav_dow);
        waitFor(() -> shown(activity) instanceof DownloadFragment);
        navigation.setSelectedItemId(R.id.nav_home);
        waitFor(() -> shown(activity) instanceof Home_Fragment);
        assertEquals("Home_Fragment", First_MainActivity.string);
    }

    @Test
    public void aListPagesToItsEndThenSaysSoAndStops() throws Exception {
        RecyclerView list = home().findViewById(R.id.fullscreen_status);
        List<String> server = api().getfullvideo().execute().body().stream()
                .map(Fullscreen_home::getLinkId).collect(Collectors.toList());

        // Reads the static list behind the adapter, so the check is on the data's order; passing
        // server.size() as the row count means no ad rows here.
        pageToEnd(list, server, server.size(), i -> Home_Fragment.categoryArrayList1.get(i).getLinkId());
        // The empty page took its loading row away and turned paging off.
        row(list, server.size() - 1);
        assertEquals(server.size(), list.getAdapter().getItemCount());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareAndRateTheApp() {
        First_MainActivity activity = home();

        activity.findViewById(R.id.share).performClick();
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));

        // No store on this phone.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, a start that no activity resolves fails instead of being
        // recorded, and the app answers with its toast.
        activity.findViewById(R.id.rate).performClick();
        assertEquals(" unable to find market videostatus", ShadowToast.getTextOfLatestToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        // A ResolveInfo for exactly this market URI lets the next tap's start resolve and be
        // recorded.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        activity.findViewById(R.id.rate).performClick();
        assertEquals(market.getData(), nextStartedActivity().getData());
    }

    @Test
    public void backAsksBeforeLeavingNoStaysYesEnds() {
        First_MainActivity activity = home();

        activity.onBackPressed();
        // The latest dialog is the exit prompt that back opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnno).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // "Yes" ends the process: the exit is caught here, so that the test run goes on.
        activity.onBackPressed();
        // Kept so that finally can put the host's security manager back.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // An empty check allows everything else, including the setSecurityManager call in
            // finally.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnyes).performClick();
            // Reached only if the click did not call System.exit.
            fail("the process goes on");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(host);
        }
        // The activity is finishing too, so finish ran before the exit call stopped the app's
        // code.
        assertTrue(activity.isFinishing());
    }

    private static Fragment shown(First_MainActivity activity) {
        // Gives the fragment now in fragment_contanir, or null if none is there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_contanir);
    }
}
