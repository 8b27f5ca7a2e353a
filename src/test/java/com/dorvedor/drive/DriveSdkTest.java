/*
 * Exercises the Drive SDK under Robolectric: profile refusal codes, smart alarm setup, re-setting
 * after a reboot and firing, a full recording with its synopsis, demo signal quality, and the
 * pause on touch with its resume. Echo stands in for the microphone through ShadowAudioRecord,
 * pacing its 48 kHz samples by real time. Listener turns each SDK callback into a latch, a list or
 * a volatile field that the test thread polls. idleUntil drives the main looper's fake clock while
 * bounding the wait in real time, and teardown stops any session still running so the engine is
 * free for the next test.
 */
package com.dorvedor.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * The Drive SDK as DriveRecordingService drives it: DriveSdk.with(context), a listener, start and
 * stop, with the microphone fed a breathing-modulated echo of the sonar signal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DriveSdkTest {
    private Application app;
    /**
     * JUnit builds a fresh instance for each test, so each test starts with a new listener whose
     * latches are still at one.
     */
    private final Listener listener = new Listener();
    /**
     * Set by driveWithProfile or by the test itself; tearDown reads it to decide whether a session
     * must be stopped.
     */
    private Drive drive;

    /**
     * A 19 kHz echo whose level follows breathing at about 15 breaths a minute (the rate drifts by
     * 15 % over 23 s), fed faster than real time.
     */
    static final class Echo implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Total samples to feed: seconds × 48000, for example 645 s gives 30,960,000.
         */
        final long limitSamples;
        /**
         * Audio seconds released per real second; 60 lets a 645 s echo pass in about 11 s.
         */
        final double secondsPerSecond;
        /**
         * Peak fraction of full scale before the breathing swing; 0.1 × 1.3 × 32767 ≈ 4260 stays
         * well inside a short.
         */
        final double level;
        /**
         * Samples handed out so far; it also sets each new sample's time, so the signal runs on
         * without a jump from one read to the next.
         */
        final AtomicLong samples = new AtomicLong();
        /**
         * Pacing in readInShortArray measures from construction, not from the first read.
         */
        final long startNanos = System.nanoTime();

        Echo(int seconds, double secondsPerSecond, double level) {
            this.limitSamples = seconds * 48000L;
            this.secondsPerSecond = secondsPerSecond;
            this.level = level;
        }

        /**
         * Writes up to size samples at offset and returns how many it wrote, or sleeps 5 ms and
         * returns 0 when the echo is used up or ahead of its pace.
         */
        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            long done = samples.get();
            // Samples the pace allows so far; with 60 audio seconds per real second, 0.5 s of real
            // time allows 1,440,000. Only the start of a read is checked, so one read may pass
            // this by up to size samples.
            double allowed = (System.nanoTime() - startNanos) / 1e9 * secondsPerSecond * 48000;
            if (done >= limitSamples || done > allowed) {
                sleep(5);
                return 0;
            }
            // The last read is cut to what is left, so exactly limitSamples samples are given out
            // in all.
            int n = (int) Math.min(size, limitSamples - done);
            for (int i = 0; i < n; i++) {
                double t = (done + i) / 48000.0;
                // 0.25 Hz is 15 breaths a minute; the slope of the added term contributes 0.25 ×
                // 0.15 × sin(2πt/23) Hz, so the rate swings by 15 % around 15 a minute with a 23 s
                // period.
                double phase = 2 * Math.PI * 0.25 * t + 0.15 * 0.25 * 23 * (1 - Math.cos(2 * Math.PI * t / 23));
                // Amplitude moves between 0.7 and 1.3 times level with each breath.
                double breathing = 1 + 0.3 * Math.sin(phase);
                // A 19 kHz carrier sampled at 48 kHz and scaled to the 16-bit range.
                data[offset + i] = (short) (level * breathing * Math.sin(2 * Math.PI * 19000 * t) * 32767);
            }
            samples.addAndGet(n);
            return n;
        }

        int seconds() {
            // Whole seconds fed so far, rounded down; the 645 s echo ends at 645, and 645 / 30 =
            // 21 epochs in the tests.
            return (int) (samples.get() / 48000);
        }

        boolean exhausted() {
            return samples.get() >= limitSamples;
        }
    }

    /**
     * Records each SDK callback for the test thread: a latch of count one opens on the first event
     * only, lists gather repeated events, and volatile fields make the last value written visible
     * to the polling thread.
     */
    static final class Listener implements RecordingSessionListener {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        final CountDownLatch paused = new CountDownLatch(1);
        final CountDownLatch resumed = new CountDownLatch(1);
        /**
         * Copy-on-write lists let the test read the size and contents while callbacks keep adding.
         */
        final List<Float> demo = new CopyOnWriteArrayList<>();
        final List<SessionError> failures = new CopyOnWriteArrayList<>();
        volatile SleepSynopsis synopsis;
        volatile InterruptionReason pauseReason;

        @Override public void onStarted() { started.countDown(); }
        @Override public void onFinished(SessionState state) { finished.countDown(); }
        @Override public void onFailure(SessionError error) { failures.add(error); }
        @Override public void onDataAvailable(SleepSynopsis sleepSynopsis) { synopsis = sleepSynopsis; }
        @Override public void onAutoPauseSession(InterruptionReason reason) { pauseReason = reason; paused.countDown(); }
        @Override public void onAutoResumeSession() { resumed.countDown(); }
        @Override public void onDemoDataAvailable(float intensity) { demo.add(intensity); }
        @Override public void onAudioDataAvailable(int bucketType, Date bucketDate, short[] audioData) { }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The SDK gets microphone and Bluetooth connect permissions and a linear acceleration
        // sensor to find.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
        // on the charger, as the SDK expects for a night
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
    }

    @After
    public void tearDown() throws DriveException {
        // a session a failed test left running would keep the engine busy for the next one
        SessionState.Status status = drive == null ? null : drive.getSessionStatus();
        // Only the three running states need a stop; after it, teardown waits up to 20 s for
        // onFinished.
        if (status == SessionState.Status.STARTED || status == SessionState.Status.STARTED_DEMO
                || status == SessionState.Status.AUTO_PAUSED) {
            drive.stopRecording();
            idleUntil(() -> listener.finished.getCount() == 0, 20);
        }
        // ShadowAudioRecord's source is shared, so without this the next test would read this
        // test's echo.
        ShadowAudioRecord.clearSource();
    }

    private Drive driveWithProfile() throws DriveException {
        // Kept in the field so tearDown can stop a session a test left running.
        drive = DriveSdk.with(app);
        UserProfile profile = new UserProfile();
        profile.setAge(40);
        profile.setGender(UserProfile.Gender.FEMALE);
        profile.setHeight(5, 6);
        profile.setWeight(140f);
        // Age, gender, height and weight are all set, which setUserProfile accepts without an
        // error code.
        drive.setUserProfile(profile);
        drive.setRecordingSessionListener(listener);
        return drive;
    }

    /**
     * Status text for failure messages: the exception code when getSessionStatus throws, or "null"
     * before any drive exists.
     */
    private String status() {
        try {
            return String.valueOf(drive == null ? null : drive.getSessionStatus());
        } catch (DriveException e) {
            return e.getExceptionCode();
        }
    }

    /** Runs the main looper (fake clock) until the condition holds or the real timeout passes. */
    private void idleUntil(BooleanSupplier condition, long timeoutSeconds) {
        idleUntil(condition, timeoutSeconds, 100);
    }

    /** As above, moving the fake clock by stepMillis (0: not at all) each round. */
    private void idleUntil(BooleanSupplier condition, long timeoutSeconds, long stepMillis) {
        // The timeout counts real time, because the fake clock moves only as far as each round
        // steps it.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out; failures " + listener.failures + ", demo values " + listener.demo.size()
                        + ", status " + status());
            }
            // With stepMillis 0 only the tasks already due run, and the fake clock stays where it
            // is.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            // The real sleep lets the Echo's real-time pace release more samples.
            sleep(10);
        }
    }

    /**
     * Restores the interrupt flag instead of dropping it, so a caller can still see the
     * interruption.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void startingWithoutProfileFailsWith5004() throws Exception {
        drive = DriveSdk.with(app);
        UserProfile child = new UserProfile();
        // The age field is set directly rather than through setAge; setUserProfile answers an
        // 8-year-old with code 5001.
        child.age = 8;
        child.setGender(UserProfile.Gender.MALE);
        assertEquals("5001", codeOf(() -> drive.setUserProfile(child)));
        UserProfile noGender = new UserProfile();
        noGender.setAge(30);
        noGender.setHeight(5, 9);
        noGender.setWeight(150f);
        // Age, height and weight are given but no gender, which gives code 5007.
        assertEquals("5007", codeOf(() -> drive.setUserProfile(noGender)));

        // a refused profile is not stored
        assertEquals("5004", codeOf(drive::startRecording));
        assertEquals(SessionState.Status.INACTIVE, drive.getSessionStatus());
    }

    @Test
    public void smartAlarmRefusesBadToneWindowOrTime() throws Exception {
        // The tone id is registered as a raw resource URI with a 3000 ms duration, so a duration
        // lookup on that URI finds one.
        int tone = 0x7f130001;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + tone)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        drive = DriveSdk.with(app);
        long inAnHour = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);

        // tone + 1 has no registered metadata and is refused as a sound; a 10 min window is
        // refused, while the 15 and 30 min windows in the other tests are accepted; a time one
        // second in the past fails to set.
        assertEquals(SmartAlarmStatus.SMART_ALARM_SOUND_INCORRECT, drive.setSmartAlarm(inAnHour, 20, tone + 1));
        assertEquals(SmartAlarmStatus.SMART_ALARM_WINDOW_INCORRECT, drive.setSmartAlarm(inAnHour, 10, tone));
        assertEquals(SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET,
                drive.setSmartAlarm(System.currentTimeMillis() - 1000, 20, tone));
        // None of the refused calls leaves a smart alarm or a system alarm clock behind.
        assertFalse(drive.isSmartAlarmSet());
        assertNull(((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextAlarmClock());
    }

    @Test
    public void fallbackAlarmClockSurvivesRebootAndFiresSmartAlarm() throws Exception {
        int tone = 0x7f130001;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + tone)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Collects broadcasts of the SDK's smart alarm action; RECEIVER_NOT_EXPORTED limits the
        // receiver to broadcasts from inside the app.
        List<Intent> fired = new CopyOnWriteArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                fired.add(intent);
            }
        }, new IntentFilter("com.dorvedor.drive.SMART_ALARM_RECEIVER"), Context.RECEIVER_NOT_EXPORTED);
        drive = DriveSdk.with(app);
        long alarmTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(7);
        assertEquals(SmartAlarmStatus.SMART_ALARM_SET, drive.setSmartAlarm(alarmTime, 30, tone));

        // after a reboot the alarm clock is set again, 10 s after the stored time
        alarmManager.cancel(alarmManager.getNextAlarmClock().getShowIntent());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alarmTime + 10000, alarmManager.getNextAlarmClock().getTriggerTime());

        // the alarm clock going off reaches the app as the smart alarm
        alarmManager.getNextAlarmClock().getShowIntent().send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fired.size());
        assertFalse(drive.isSmartAlarmSet());
    }

    /**
     * Lets codeOf take lambdas that throw the checked DriveException, which Runnable cannot.
     */
    interface DriveCall {
        void run() throws DriveException;
    }

    /**
     * Returns the code of a refused call, or "accepted" when it returns normally, so an unexpected
     * acceptance shows up in the assertion message.
     */
    private static String codeOf(DriveCall call) {
        try {
            call.run();
        } catch (DriveException e) {
            return e.getExceptionCode();
        }
        return "accepted";
    }

    @Test
    public void sessionRecordsFedAudioAndStopsWithSynopsis() throws Exception {
        // 21.5 epochs: the half epoch left over makes no epoch of its own
        Echo echo = new Echo(645, 60, 0.1);
        ShadowAudioRecord.setSource(echo);
        driveWithProfile();

        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        // At 60 audio seconds per real second, the 645 s echo runs out after about 11 s of real
        // time.
        idleUntil(echo::exhausted, 30);
        sleep(500);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());
        drive.stopRecording();
        idleUntil(() -> listener.synopsis != null, 30);

        SleepSynopsis synopsis = listener.synopsis;
        // 645 / 30 = 21 in integer division, one epoch per full 30 s fed.
        assertEquals(echo.seconds() / 30, synopsis.getNumEpochs());
        assertEquals(synopsis.getNumEpochs(), synopsis.getHypnogram().size());
        assertNotNull(synopsis.getPLDataPacket());
        // Mean respiration must come within 1 of the echo's 15 breaths a minute.
        assertEquals(15f, synopsis.getMeanRespR(), 1f);
        assertTrue(listener.failures.toString(), listener.failures.isEmpty());
        // The last synopsis the drive keeps must hold the same epoch count as the one the listener
        // got.
        assertEquals(synopsis.getNumEpochs(), drive.getLastSleepSynopsis().getNumEpochs());
    }

    @Test
    public void demoRecordingReportsSignalQuality() throws Exception {
        // 5 s of echo at 20 audio seconds per real second runs out in about a quarter second of
        // real time.
        ShadowAudioRecord.setSource(new Echo(5, 20, 0.1));
        driveWithProfile();

        drive.startDemoRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        assertEquals(SessionState.Status.STARTED_DEMO, drive.getSessionStatus());
        // Waits for at least 20 signal quality values, each of which must then lie above 0.9 and
        // at most 1.
        idleUntil(() -> listener.demo.size() >= 20, 20);
        drive.stopRecording();
        idleUntil(() -> listener.finished.getCount() == 0, 20);

        for (float quality : listener.demo) {
            assertTrue("signal quality " + quality, quality > 0.9f && quality <= 1f);
        }
        assertTrue(listener.failures.toString(), listener.failures.isEmpty());
    }

    @Test
    public void touchPausesSessionAndItResumes() throws Exception {
        // 60 s of echo at 200 audio seconds per real second is fed in about 0.3 s of real time.
        Echo echo = new Echo(60, 200, 0.1);
        ShadowAudioRecord.setSource(echo);
        driveWithProfile();
        // An activity on screen gives the test a content view, where the overlay tagged
        // TouchSensorLayout is looked up once recording has started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        drive.startRecording();
        assertTrue(listener.started.await(10, TimeUnit.SECONDS));
        idleUntil(echo::exhausted, 30);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = content.findViewWithTag("TouchSensorLayout");
        // A single ACTION_DOWN at (10, 10) plays the part of a user touching the screen.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

        // the clock stands still until the pause is reported: the touch ends 3 s after it
        idleUntil(() -> listener.paused.getCount() == 0, 20, 0);
        assertEquals(InterruptionReason.USER_ACTIVITY_DETECTED, listener.pauseReason);
        assertEquals(SessionState.Status.AUTO_PAUSED, drive.getSessionStatus());
        // The resume comes once the fake clock moves again in 100 ms steps, within 30 s of real
        // time.
        idleUntil(() -> listener.resumed.getCount() == 0, 30);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());
        drive.stopRecording();
        idleUntil(() -> listener.finished.getCount() == 0, 20);
    }

    @Test
    public void smartAlarmFiresInsideItsWindowDuringSession() throws Exception {
        int tone = 0x7f130001;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + tone)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<Integer> firedAtSecond = new CopyOnWriteArrayList<>();
        // 3000 s of echo at 55 audio seconds per real second covers 50 minutes of session in about
        // 55 s of real time, past the 40 min alarm.
        Echo echo = new Echo(3000, 55, 0.1);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records how many echo seconds had been fed when the alarm fired; that count is
                // the session clock in this test.
                firedAtSecond.add(echo.seconds());
            }
        }, new IntentFilter("com.dorvedor.drive.SMART_ALARM_RECEIVER"), Context.RECEIVER_NOT_EXPORTED);
        driveWithProfile();
        long alarmTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(40);

        assertEquals(SmartAlarmStatus.SMART_ALARM_SET, drive.setSmartAlarm(alarmTime, 15, tone));
        // The system alarm clock is set at alarmTime itself, not at the start of the window.
        assertEquals(alarmTime, alarmManager.getNextAlarmClock().getTriggerTime());
        ShadowAudioRecord.setSource(echo);
        drive.startRecording();
        // Waits up to 90 s of real time, more than the roughly 55 s the echo takes.
        idleUntil(() -> !firedAtSecond.isEmpty(), 90);
        drive.stopRecording();
        idleUntil(() -> listener.finished.getCount() == 0, 20);

        // the window opens 15 min before the alarm, 25 min into the session; the alarm is at 40 min
        int second = firedAtSecond.get(0);
        // The range is 25 × 60 = 1500 s to 40 × 60 + 60 = 2460 s, one minute past the alarm.
        assertTrue("fired at " + second + " s", second >= 25 * 60 && second <= 40 * 60 + 60);
        assertFalse(drive.isSmartAlarmSet());
        // After firing, neither a smart alarm nor a system alarm clock remains.
        assertNull(alarmManager.getNextAlarmClock());
    }
}
