/*
 * Sets up each recording test's app state, then starts a night the way a user would, and cleans up
 * after the test. setUp runs first. It prepares preferences, permissions, a linear acceleration
 * sensor, a plugged-in battery and a full user profile. startNight must come before status() or
 * any binder use, because it sets the microphone source, builds and binds the service, and waits
 * until the session has started. Echo feeds synthetic audio to that microphone at a paced rate.
 * tearDown stops any session still running, clears the audio source and deletes stored records so
 * each test starts empty.
 */
package com.ixnevex.drive.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.RemoteException;

import com.dorvedor.drive.Drive;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.UserProfile;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.recording.communication.IDriveRecordingBinder;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import standin.StandInServer;

/** The night's setup shared by the recording tests: the app ready to track and a night started from the main screen. */
abstract class NightFixture {

    DriveApplication app;
    AppPreferences prefs;
    DriveDatabase database;
    /**
     * Null until startNight builds the service, so tearDown destroys it only for tests that
     * started a night.
     */
    ServiceController<DriveRecordingService> service;
    /**
     * Proxy over the service's own onBind result; status() and the start wait both read it, so
     * they need startNight to have run.
     */
    IDriveRecordingBinder binder;

    /** A 19 kHz echo breathing 15 times a minute, fed up to 60 times faster than real time. */
    static final class Echo implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Total samples to deliver at 48 000 a second: Echo(660) stops after 31 680 000 samples
         * and Echo(30) after 1 440 000.
         */
        final long limit;
        final AtomicLong samples = new AtomicLong();
        /**
         * Wall-clock origin for the pacing, taken when the Echo is built rather than at its first
         * read.
         */
        final long start = System.nanoTime();

        Echo(int seconds) {
            limit = seconds * 48000L;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            long done = samples.get();
            // Returns nothing once the limit is reached or delivery is ahead of 60 times the real
            // time elapsed; after 2 s that cap is 2 × 60 × 48 000 = 5 760 000 samples. The 5 ms
            // sleep keeps a polling reader from spinning.
            if (done >= limit || done > (System.nanoTime() - start) / 1e9 * 60 * 48000) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            // Never hands out more than remains, so the last read is short and samples ends
            // exactly on limit.
            int n = (int) Math.min(size, limit - done);
            for (int i = 0; i < n; i++) {
                // Time comes from the running sample count, not the wall clock, so the waveform
                // stays continuous across reads of any size.
                double t = (done + i) / 48000.0;
                double breathing = 1 + 0.3 * Math.sin(2 * Math.PI * 0.25 * t);
                // Peak amplitude is 0.1 × 1.3 × 32767 ≈ 4260, well inside the short range, so the
                // cast never overflows.
                data[offset + i] = (short) (0.1 * breathing * Math.sin(2 * Math.PI * 19000 * t) * 32767);
            }
            samples.addAndGet(n);
            return n;
        }

        boolean exhausted() {
            return samples.get() >= limit;
        }
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
        app = (DriveApplication) RuntimeEnvironment.getApplication();
        SleepScoreRepository graph = new SleepScoreRepository();
        prefs = graph.getPreferencesRepository();
        database = graph.getDatabase();
        account.SignedInUser.startProcess(app);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        // Sticky, so any later registration for ACTION_BATTERY_CHANGED receives this intent at
        // once, reporting AC power.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // a user who has seen the sonar explanation and given a full profile
        prefs.setShowSonarActivity(false);
        UserProfile profile = new UserProfile();
        profile.setAge(40);
        profile.setGender(UserProfile.Gender.FEMALE);
        profile.setHeight(5, 6);
        profile.setWeight(140f);
        prefs.saveUserProfile(profile);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) service.destroy();
        // a session a failed test left running would keep the engine busy for the next one
        Drive drive = app.getDrive();
        SessionState.Status running = drive.getSessionStatus();
        // The wait compares against the captured status and ends on any change; an exception from
        // the engine also ends it.
        if (running == SessionState.Status.STARTED || running == SessionState.Status.STARTED_DEMO
                || running == SessionState.Status.AUTO_PAUSED) {
            drive.stopRecording();
            until(() -> {
                try {
                    return drive.getSessionStatus() != running;
                } catch (Exception e) {
                    return true;
                }
            }, 100);
        }
        // Cleared so the next test's microphone does not read this test's Echo.
        ShadowAudioRecord.clearSource();
        // record ids count whole minutes: a night stored here would be the next test's night
        database.sleepRecordDao().deleteAll();
    }

    /** Runs the main looper, moving its clock by stepMillis, until the check holds (60 s at most). */
    static void until(BooleanSupplier done, long stepMillis) throws InterruptedException {
        // The 60 s limit is on real time; the main looper's clock can run much further, moving
        // stepMillis on each pass.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out");
            // A step of 0 runs only tasks already due and leaves the clock where it is.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            // Gives background threads, such as the one reading audio, real time between passes.
            Thread.sleep(10);
        }
    }

    int status() {
        try {
            // RemoteException becomes an AssertionError so this can be called inside a
            // BooleanSupplier, which cannot throw checked exceptions.
            return binder.getSessionStatus().getStatus();
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted(Activity activity, Class<?> expected) {
        // Takes the intent off the shadow's queue, so a second call sees the next activity
        // started, and fails if none was.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The start button of the main screen opens the recording screen; Android hosts the service
     * that screen starts and binds; the engine reports the session started (status 6).
     */
    ActivityController<DriveSessionRecordingActivity> startNight(Echo echo) throws Exception {
        // Set before any screen exists so the first audio read already gets the echo.
        ShadowAudioRecord.setSource(echo);
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.btn_start_tracking).performClick();
        // Robolectric only records this start; the recording screen is built below from the
        // recorded intent.
        Intent recording = nextStarted(home, DriveSessionRecordingActivity.class);

        Intent serviceIntent = new Intent(app, DriveRecordingService.class);
        service = Robolectric.buildService(DriveRecordingService.class, serviceIntent).create();
        binder = IDriveRecordingBinder.Stub.asInterface(service.get().onBind(serviceIntent));
        // Registered before the screen's setup, so a bindService with this intent is answered with
        // this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, DriveRecordingService.class), binder.asBinder());

        ActivityController<DriveSessionRecordingActivity> screen =
                Robolectric.buildActivity(DriveSessionRecordingActivity.class, recording).setup();
        // the service stamps the start last, after arming the smart alarm
        until(() -> {
            try {
                return status() == 6 && binder.getRecordStartTime() > 0;
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
        }, 0);
        return screen;
    }
}
