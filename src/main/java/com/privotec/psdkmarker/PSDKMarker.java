/*
 * Writes a boolean flag set to true into the app's private shared preferences, but only when the
 * publishing SDK's ServiceManager class cannot be loaded at runtime.
 */
package com.privotec.psdkmarker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class PSDKMarker {

    private static final String TAG = PSDKMarker.class.getSimpleName();

    /**
     * Preference key for the flag; this code only ever writes true under it.
     */
    private static final String DDNA_IS_FIRST_SESSION_AFTER_INSTALL = "psdkFirstInstall";

    public static void markAppWasRun(Activity activity) {
        if (activity == null) {
            Log.e(TAG, "activity is null. failed to save ddna flag.");
            return;
        }
        Class<?> serviceManager = null;
        try {
            // Looked up by name so the class need not be present at compile time; a
            // ClassNotFoundException leaves serviceManager null, which selects the write branch.
            serviceManager = Class.forName("com.privotec.publishingsdk.core.ServiceManager");
        } catch (ClassNotFoundException e) {
            // ServiceManager is not bundled; handled below
        }

        if (serviceManager == null) {
            Log.v(TAG, "ServiceManager class not found. Will mark ddna flag.");
            SharedPreferences sharedPrefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            if (sharedPrefs != null) {
                // apply() saves in the background without reporting failure, and repeated calls
                // just rewrite true.
                sharedPrefs.edit().putBoolean(DDNA_IS_FIRST_SESSION_AFTER_INSTALL, true).apply();
            } else {
                Log.e(TAG, "sharedPreferences is null. failed to save ddna flag.");
            }
        } else {
            Log.v(TAG, "ServiceManager class found. Will not mark ddna flag.");
        }
    }
}
