/*
 * Robolectric tests that walk the checks before a recording, from the good-night splash through
 * the plug-in warning to the recording screen. setUp grants the runtime permissions and saves a
 * filled-in user profile with the sonar screen turned off, so each test starts from the same
 * stored settings. plugged() fakes the charger state. In each test the intent the splash starts is
 * captured and used to build the warning screen. The warning's result is then handed back to the
 * splash by hand, and the intent the splash starts next is checked.
 */
package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.dorvedor.drive.model.UserProfile;
import com.ixnevex.drive.recording.DriveSessionRecordingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;

/**
 * The checks before a night (issue 11, job 2): the good-night splash routes to the first unmet
 * step; an unplugged phone gets the plug-in warning, which waits for the charger, and then the
 * recording screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PreRecordingChecksTest {

    private android.app.Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The shadow application reports these permissions as granted, so no permission dialog
        // takes part in the routing.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Settings written here go to the stored preferences, which the screens under test read.
        AppPreferences prefs = new SleepScoreRepository().getPreferencesRepository();
        prefs.setShowSonarActivity(false);
        UserProfile profile = new UserProfile();
        profile.setAge(40);
        profile.setGender(UserProfile.Gender.MALE);
        profile.setHeight(5, 9);
        profile.setWeight(160f);
        prefs.saveUserProfile(profile);
    }

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED broadcast whose EXTRA_PLUGGED is 0 on battery or a
     * BATTERY_PLUGGED_* value on a charger. Because it is sticky, a receiver registered afterwards
     * still gets it. Idling the main looper delivers it to registered receivers before the caller
     * asserts.
     */
    private void plugged(int how) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, how));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so a second call gives the
     * next start, or null when none is left.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void anUnpluggedPhoneWaitsForTheChargerThenRecordingStarts() {
        // The sticky state is set before the splash is built so that, when the splash checks the
        // charger, the phone reads as unplugged.
        plugged(0);
        ActivityController<TransitionalActivity> splash = Robolectric.buildActivity(TransitionalActivity.class).setup();
        // the splash stays 4.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // At 4 s the 4.5 s splash has started nothing; one more second passes its end, and the
        // warning is started.
        assertNull(nextStarted(splash.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent warning = nextStarted(splash.get());
        assertNotNull(warning);
        assertEquals(PlugInWarningActivity.class.getName(), warning.getComponent().getClassName());

        ActivityController<PlugInWarningActivity> plugIn = Robolectric.buildActivity(PlugInWarningActivity.class, warning).setup();
        assertFalse(plugIn.get().isFinishing());
        // Plugging in while the warning is open must finish it on its own, with RESULT_OK.
        plugged(BatteryManager.BATTERY_PLUGGED_USB);
        assertTrue(plugIn.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(plugIn.get()).getResultCode());

        // Activities built separately are not linked, so the warning's result is passed to the
        // splash against the intent the splash started.
        shadowOf(splash.get()).receiveResult(warning, Activity.RESULT_OK, null);
        Intent recording = nextStarted(splash.get());
        assertNotNull(recording);
        assertEquals(DriveSessionRecordingActivity.class.getName(), recording.getComponent().getClassName());
        assertTrue(recording.getBooleanExtra("EXTRA_FROM_NOTIFICATION", false));
    }

    @Test
    public void stillUnpluggedAfterTheWarningGoesBackToTheGuide() {
        plugged(0);
        ActivityController<TransitionalActivity> splash = Robolectric.buildActivity(TransitionalActivity.class).setup();
        // a tap routes at once
        splash.get().findViewById(com.ixnevex.drive.R.id.parentTransitionalLayout).performClick();
        Intent warning = nextStarted(splash.get());
        assertEquals(PlugInWarningActivity.class.getName(), warning.getComponent().getClassName());

        // "continue" without plugging in
        ActivityController<PlugInWarningActivity> plugIn = Robolectric.buildActivity(PlugInWarningActivity.class, warning).setup();
        // Going by the label check below, this button reads "continue" here.
        android.widget.TextView carryOn = plugIn.get().findViewById(com.ixnevex.drive.R.id.btn_connect_ok);
        assertEquals(plugIn.get().getString(com.ixnevex.drive.R.string.plug_in_phone_continue), carryOn.getText().toString());
        carryOn.performClick();
        // Leaving without a charger reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(plugIn.get()).getResultCode());
        shadowOf(splash.get()).receiveResult(warning, Activity.RESULT_CANCELED, null);
        Intent guide = nextStarted(splash.get());
        // The class is matched by its name as a string, not by a class reference.
        assertEquals("com.ixnevex.drive.activities.navigation.GuideActivity", guide.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
