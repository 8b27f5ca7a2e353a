package com.ixnevex.drive.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.startup.InitializationProvider;

import com.dorvedor.drive.Drive;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.UserProfile;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.ProcessingAndSummaryActivity;
import com.ixnevex.drive.activities.SleepDetailsActivity;
import com.ixnevex.drive.activities.SmartAlarmActivity;
import com.ixnevex.drive.activities.StoredNight;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.api.responses.DriveSleepRecordSingleResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;
import com.ixnevex.drive.recording.communication.IDriveRecordingBinder;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSensor;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import com.ixnevex.drive.persistence.DriveDatabase;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The night as a user has it (issue 11, jobs 1 to 6): the start button of the main screen opens
 * the recording screen, which starts and binds the recording service; the engine is fed a
 * breathing echo through the microphone; the night's end stores the record in Room. The smart
 * alarm screen's choice comes back to the recording screen; the morning summary opens the details
 * of a stored night.
 */
@RunWith(RobolectricTestRunner.class)
public class NightTrackingTest {

    private DriveApplication app;
    private AppPreferences prefs;
    private DriveDatabase database;
    private ServiceController<DriveRecordingService> service;
    private IDriveRecordingBinder binder;

    /** A 19 kHz echo breathing 15 times a minute, fed up to 60 times faster than real time. */
    static final class Echo implements ShadowAudioRecord.AudioRecordSource {
        final long limit;
        final AtomicLong samples = new AtomicLong();
        final long start = System.nanoTime();

        Echo(int seconds) {
            limit = seconds * 48000L;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            long done = samples.get();
            if (done >= limit || done > (System.nanoTime() - start) / 1e9 * 60 * 48000) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
            int n = (int) Math.min(size, limit - done);
            for (int i = 0; i < n; i++) {
                double t = (done + i) / 48000.0;
                double breathing = 1 + 0.3 * Math.sin(2 * Math.PI * 0.25 * t);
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
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.ixnevex.drive.androidx-startup");
        }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION));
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
        ShadowAudioRecord.clearSource();
    }

    /** Runs the main looper, moving its clock by stepMillis, until the check holds (60 s at most). */
    private static void until(BooleanSupplier done, long stepMillis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(10);
        }
    }

    private int status() throws Exception {
        return binder.getSessionStatus().getStatus();
    }

    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The start button of the main screen opens the recording screen; Android hosts the service
     * that screen starts and binds; the engine reports the session started (status 6).
     */
    private ActivityController<DriveSessionRecordingActivity> startNight(Echo echo) throws Exception {
        ShadowAudioRecord.setSource(echo);
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.btn_start_tracking).performClick();
        Intent recording = nextStarted(home, DriveSessionRecordingActivity.class);

        Intent serviceIntent = new Intent(app, DriveRecordingService.class);
        service = Robolectric.buildService(DriveRecordingService.class, serviceIntent).create();
        binder = IDriveRecordingBinder.Stub.asInterface(service.get().onBind(serviceIntent));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, DriveRecordingService.class), binder.asBinder());

        ActivityController<DriveSessionRecordingActivity> screen =
                Robolectric.buildActivity(DriveSessionRecordingActivity.class, recording).setup();
        until(() -> {
            try {
                return status() == 6;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 0);
        return screen;
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void aNightFromTheMainScreenIsStored() throws Exception {
        account.SignedInUser user = account.SignedInUser.create();
        Echo echo = new Echo(660);
        ActivityController<DriveSessionRecordingActivity> screen = startNight(echo);
        long recordId = binder.getRecordId();

        until(echo::exhausted, 0);
        // the night ends when the session timer runs out (13 h 55 min on the main looper's clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(14));
        DriveSessionRecordingActivity activity = screen.get();
        // the record is stored with the engine's scores
        until(() -> database.sleepRecordDao().getSleepRecordById(recordId) != null, 100);
        SleepRecord stored = database.sleepRecordDao().getSleepRecordById(recordId);
        until(activity::isFinishing, 100);
        assertEquals(0, status());
        int score = stored.getSynopsisData().getSleepScore();
        assertTrue("score " + score, score > 0 && score <= 100);
        // the morning summary of this record opens, and the record goes up to the server
        Intent summary = nextStarted(activity, ProcessingAndSummaryActivity.class);
        assertEquals(recordId, summary.getLongExtra("RECORD_ID", 0));
        until(() -> {
            try {
                return user.call("GET", "api/records/" + recordId, null) == 200;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 100);
    }

    @Test
    public void theMorningSummaryAndTheDetailsShowTheStoredScores() throws Exception {
        // a stored night, opened as the recording screen opens it
        SynopsisData scores = StoredNight.store(database, 819000000L).getSynopsisData();

        Intent summary = new Intent(app, ProcessingAndSummaryActivity.class).putExtra("RECORD_ID", 819000000L);
        ProcessingAndSummaryActivity morning =
                Robolectric.buildActivity(ProcessingAndSummaryActivity.class, summary).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(morning.getWindow().getDecorView());
        // the summary's message for the night, then the details it opens
        TextView message = morning.findViewById(R.id.sleep_summary_wake_message);
        assertFalse(message.getText().toString().isEmpty());

        morning.findViewById(R.id.btnShowSleepDetails).performClick();
        Intent details = nextStarted(morning, SleepDetailsActivity.class);
        SleepDetailsActivity detailsScreen = Robolectric.buildActivity(SleepDetailsActivity.class, details).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String detailTexts = texts(detailsScreen.getWindow().getDecorView());
        assertTrue(detailTexts, detailTexts.contains(Math.round(scores.getBinSleepScoreTst()) + "/40"));
        assertTrue(detailTexts, detailTexts.contains(Math.round(scores.getBinSleepScoreDeep()) + "/20"));
        assertTrue(detailTexts, detailTexts.contains("\n" + scores.getBodyScore() + "\n"));
    }

    @Test
    public void theAlarmSetInTheSmartAlarmScreenIsWhatTheRecordingScreenShows() throws Exception {
        ActivityController<DriveSessionRecordingActivity> screen = startNight(new Echo(30));
        DriveSessionRecordingActivity activity = screen.get();

        activity.findViewById(R.id.tv_alarm_time).performClick();
        Intent settings = nextStarted(activity, SmartAlarmActivity.class);
        screen.pause();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SmartAlarmActivity alarm = Robolectric.buildActivity(SmartAlarmActivity.class, settings).setup().get();
        TimePicker picker = alarm.findViewById(R.id.time_picker);
        picker.setIs24HourView(true);
        picker.setHour(6);
        picker.setMinute(45);
        android.widget.CompoundButton on = alarm.findViewById(R.id.switch_alarm_setting);
        on.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        alarm.findViewById(R.id.btn_confirm).performClick();
        until(alarm::isFinishing, 100);

        assertEquals(Activity.RESULT_OK, shadowOf(alarm).getResultCode());
        Intent result = shadowOf(alarm).getResultIntent();
        assertTrue(result.getBooleanExtra("ALARM_ON", false));
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, result);
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = activity.findViewById(R.id.tv_alarm_time);
        assertTrue(shown.getText().toString(), shown.getText().toString().matches("0?6:45.*"));
    }
}
