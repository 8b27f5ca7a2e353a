/*
 * Tests AutoUpdateReceiver twice. A direct call with an unrelated package action must leave
 * preferences unchanged. A real ACTION_MY_PACKAGE_REPLACED broadcast to the app's own package must
 * set the update flag and replace the device id.
 */
package com.ixnevex.drive.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;

/** The app's own update broadcast, through the manifest: the update is marked and a new app id made. */
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateReceiverTest {

    @Test
    public void packageReplacedMarksTheUpdateAndRenewsTheAppId() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new SleepScoreRepository().getPreferencesRepository();
        // Known starting values make any change visible.
        prefs.setUpdateRequired(false);
        prefs.setDeviceId("before-update");

        // another action changes nothing
        new AutoUpdateReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_ADDED));
        assertFalse(prefs.isUpdateRequired());
        assertEquals("before-update", prefs.getDeviceId());

        // setPackage limits delivery to this app. Delivery happens on the main looper, so the
        // looper is idled before the checks.
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isUpdateRequired());
        assertNotEquals("before-update", prefs.getDeviceId());
    }
}
