/*
 * Starts a recording through the engine the application builds, not through DriveSdk.with, and
 * checks the synopsis it hands back after stop. It reuses the Echo audio source and the Listener
 * from DriveSdkTest. The test thread waits on the listener's latch and on polled conditions while
 * idleUntil runs the main looper. Teardown clears the shadow audio source, so later tests read no
 * leftover echo.
 */
package com.dorvedor.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;
import com.ixnevex.drive.DriveApplication;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

/**
 * The engine as the recording service gets it: DriveApplication.getDrive() on the real application
 * (its dependency graph built in onCreate) records a short session fed with DriveSdkTest's echo.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEngineTest {

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Polls the condition and fails after 30 s of real time; each round moves the main looper's
     * fake clock by 100 ms and sleeps 10 ms of real time, which lets the Echo, paced by real time,
     * release more samples.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void applicationsEngineRecordsAShortSession() throws Exception {
        DriveApplication app = (DriveApplication) RuntimeEnvironment.getApplication();
        // Same preconditions as DriveSdkTest's setup: microphone and Bluetooth connect
        // permissions, a linear acceleration sensor, and a sticky battery broadcast showing AC
        // power.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // 21.5 epochs of echo, just over the engine's least night of 20 valid epochs
        DriveSdkTest.Echo echo = new DriveSdkTest.Echo(645, 60, 0.1);
        ShadowAudioRecord.setSource(echo);

        Drive drive = app.getDrive();
        // getDrive hands back one instance, so the profile and listener set below belong to the
        // drive that startRecording runs on.
        assertSame(drive, app.getDrive());
        UserProfile profile = new UserProfile();
        profile.setAge(35);
        profile.setGender(UserProfile.Gender.MALE);
        profile.setHeight(5, 10);
        profile.setWeight(170f);
        drive.setUserProfile(profile);
        DriveSdkTest.Listener listener = new DriveSdkTest.Listener();
        drive.setRecordingSessionListener(listener);

        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        // At 60 audio seconds per real second, the 645 s echo runs out after about 11 s of real
        // time, within the 30 s limit.
        idleUntil(echo::exhausted);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());
        drive.stopRecording();
        idleUntil(() -> listener.synopsis != null);

        SleepSynopsis synopsis = listener.synopsis;
        // 645 s of echo make 21 whole 30 s epochs, so a count of 20 or 21 passes; the hypnogram
        // must hold one entry per epoch.
        assertTrue("epochs " + synopsis.getNumEpochs(),
                synopsis.getNumEpochs() >= 20 && synopsis.getNumEpochs() <= echo.seconds() / 30);
        assertEquals(synopsis.getNumEpochs(), synopsis.getHypnogram().size());
        assertNotNull(synopsis.getPLDataPacket());
        assertTrue(listener.failures.toString(), listener.failures.isEmpty());
    }
}
