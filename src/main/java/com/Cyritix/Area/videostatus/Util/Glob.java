/*
 * Holds app-wide helpers: a static user string, a reader for the phone's device id, and one
 * integer saved to and read back from private shared preferences.
 */
package com.Cyritix.Area.videostatus.Util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class Glob {

    public static String user ="";

    /**
     * The device id, or null where it can't be read: READ_PHONE_STATE not granted, or Android 10
     * and later, where getDeviceId throws SecurityException for an ordinary app.
     */
    public static String unic_no(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the id is not read at all, so every caller must handle null.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String deviceId = telephonyManager.getDeviceId();
            String simSerialNumber = telephonyManager.getSubscriberId();
            return deviceId;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * saveData and loadData use the same file name and key, so only one integer is stored, and
     * each save overwrites the last.
     */
    private static final String SHARED_PREFS = "sharedPrefs";
    private static final String KEY = "myKey";

    public static void saveData(Context context,int key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putInt(KEY, key);

        // apply returns at once and writes to disk in the background; loadData in this process
        // sees the new value straight away.
        editor.apply();

    }

    public static int loadData(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
        // Returns 0 when nothing has been saved, so a saved 0 and no saved value look the same.
        return sharedPreferences.getInt(KEY, 0);
    }

}
