/*
 * Hosts the app's main screens under a bottom navigation bar. It swaps fragments in one container
 * and records the name of the shown fragment in the public static field string. On a launch with
 * no stored user id, it sends the unic value to checkUser in the background and saves the returned
 * id through Glob. Pressing back opens an exit dialog that loads a native ad into itself, and
 * confirming closes the activity and ends the process. The nativeAd field is shared across these
 * dialogs and released in onDestroy.
 */
package com.Cyritix.Area.videostatus.Activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Cyritix.Area.videostatus.Fragment.DownloadFragment;
import com.Cyritix.Area.videostatus.Fragment.Home_Fragment;
import com.Cyritix.Area.videostatus.Fragment.PopulerFragment;
import com.Cyritix.Area.videostatus.R;
import com.Cyritix.Area.videostatus.Util.Glob;
import com.Cyritix.Area.videostatus.fatchdata.ApiClient;
import com.Cyritix.Area.videostatus.fatchdata.ApiInterface;
import com.Cyritix.Area.videostatus.model.Recentvideo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tbuonomo.morphbottomnavigation.MorphBottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class First_MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Public and static, so other code can read which main fragment was last chosen. It starts as
     * Home_Fragment to match the fragment that onCreate loads.
     */
    public static String string = "Home_Fragment";
    /**
     * Value from Glob.unic_no, sent as the checkUser argument. It is set in onCreate before
     * LongOperation starts and reads it.
     */
    private String unic;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_main);
        // Home_Fragment is shown at once, before any navigation item is picked.
        loadFragment(new Home_Fragment());
        MorphBottomNavigationView navigation = findViewById(R.id.bottomNavigationView);
        // Item picks are handled by this activity in onNavigationItemSelected.
        navigation.setOnNavigationItemSelectedListener(this);


        // The user lookup runs only while no user id is saved (Glob.loadData returns 0). The
        // result is stored through Glob.saveData.
        if (Glob.loadData(this) == 0) {
            unic = Glob.unic_no(this);
            Log.e("ytppuij", "" + unic);
            new LongOperation().execute();
        }
    }

    private void showNativeAd2(Dialog dialog) {

        // Each call replaces the nativeAd field, so only the latest dialog's ad is kept; the
        // earlier one, whose dialog has gone, is destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged, and the dialog shows without an ad.
                Log.i("error", "msg-->" + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad view is built only after the load succeeds. It is put into the dialog's
                // MainContainer_end, so the dialog layout must hold that LinearLayout, or
                // findViewById returns null.
                View adView = NativeAdView.render(First_MainActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300);
                LinearLayout nativeAdContainer = dialog.findViewById(R.id.MainContainer_end);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = null;
        // An item id not listed here leaves fragment null. loadFragment then returns false, the
        // bar does not mark that item as selected, and string keeps its old name.
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragment = new Home_Fragment();
                string = "Home_Fragment";

                break;
            case R.id.nav_pop:
                fragment = new PopulerFragment();
                string = "PopulerFragment";
                break;
            case R.id.nav_dow:
                fragment = new DownloadFragment();
                string = "DownloadFragment";
                break;
        }

        return loadFragment(fragment);
    }

    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            // replace drops the fragment now in fragment_contanir. No back stack entry is added,
            // so back never returns to the old fragment; onBackPressed handles back instead.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_contanir, fragment)
                    .commit();
            return true;
        }
        return false;
    }

    // exit dialog with native ad

    @Override
    public void onBackPressed() {

        // Back never closes the activity directly. Each press builds a new dialog and starts a new
        // ad load for it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.adview_layout_exit);

        Button btnno = dialog.findViewById(R.id.btnno);
        Button btnyes = dialog.findViewById(R.id.btnyes);
        // The ad load starts before the dialog is shown, and the ad is added whenever it arrives.
        showNativeAd2(dialog);
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No only closes the dialog and leaves the activity open.
                dialog.dismiss();
            }
        });
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                First_MainActivity.this.finish();
                // After finish, System.exit(0) ends the whole process, not just this activity.
                System.exit(0);
            }
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // nativeAd is still null when back was never pressed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    private class LongOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);
            Log.e("dhsjhdjshjds", "============>>>" + unic);
            // unic is read here, on the background thread, after onCreate has set it.
            Call<List<Recentvideo>> call = apiService.checkUser(unic);
            call.enqueue(new Callback<List<Recentvideo>>() {
                @Override
                public void onResponse(Call<List<Recentvideo>> call, Response<List<Recentvideo>> response) {
                    // Only the first record is used, and its user id must parse as an int, or
                    // Integer.parseInt throws. An error status or an empty answer saves nothing.
                    ArrayList<Recentvideo> userlist = (ArrayList<Recentvideo>) response.body();
                    if (userlist == null || userlist.isEmpty()) {
                        return;
                    }
                    Log.e("fgoihj", "" + userlist.get(0).getUserId());
                    Glob.saveData(First_MainActivity.this, Integer.parseInt(userlist.get(0).getUserId()));
                }

                @Override
                public void onFailure(Call<List<Recentvideo>> call, Throwable t) {
                    Log.e("fgoihj", "" + t.getMessage());
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }


}
