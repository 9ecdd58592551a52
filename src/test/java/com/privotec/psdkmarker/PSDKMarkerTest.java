/*
 * Robolectric tests that run PSDKMarker.markAppWasRun on a created activity and on null, checking
 * a flag in the package-named private preferences and an error log under its tag.
 */
package com.privotec.psdkmarker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PSDKMarkerTest {

    @Test
    public void marksFirstInstallInPackagePreferences() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PSDKMarker.markAppWasRun(activity);
        // The false default makes this fail when the key was never written.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Activity.MODE_PRIVATE)
                .getBoolean("psdkFirstInstall", false));
    }

    @Test
    public void nullActivityLogsError() {
        PSDKMarker.markAppWasRun(null);
        // ShadowLog records Log calls, and only the error level is checked, not the message.
        assertTrue(ShadowLog.getLogsForTag("PSDKMarker").stream().anyMatch(l -> l.type == Log.ERROR));
    }
}
