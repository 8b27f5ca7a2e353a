package com.ixnevex.drive.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;

import com.dorvedor.drive.DriveImpl;
import com.dorvedor.drive.common.SessionState;
import com.ixnevex.drive.R;
import com.ixnevex.drive.recording.communication.IDriveRecordingEventListener;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

import account.SignedInUser;

/**
 * The smart alarm of a night (issue 11, jobs 3 and 4): the alarm the service sets with the engine
 * goes off when the system alarm clock fires; the service rings the chosen tone, fading the volume
 * up (and down when the phone is picked up), and the recording screen shows the alarm; dismiss
 * silences it, snooze rings it again ten minutes later in wake-up mode. Cancelling a night from
 * the recording screen stores nothing; a night the engine stops for a hardware issue starts again
 * with the check off.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmAndCancelTest extends NightFixture {

    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    private AlarmManager alarms;
    private AudioManager audio;

    @Before
    public void setUpAlarm() {
        // the engine accepts a tone with a length; the player plays any source
        ShadowMediaMetadataRetriever.addMetadata("android.resource://" + app.getPackageName() + "/" + R.raw.alarm3,
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        alarms = app.getSystemService(AlarmManager.class);
        audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        // wake in an hour, 15 min window: the engine's window opens long after the night's audio
        Calendar wake = Calendar.getInstance();
        wake.add(Calendar.HOUR_OF_DAY, 1);
        prefs.setAlarmState(true);
        prefs.setWakeWindow(15);
        prefs.setWakeMinutes(wake.get(Calendar.HOUR_OF_DAY) * 60L + wake.get(Calendar.MINUTE));
    }

    /** The system alarm clock the engine set goes off. */
    private MediaPlayer ring() {
        ShadowAlarmManager.ScheduledAlarm clock = shadowOf(alarms).getScheduledAlarms().stream()
                .filter(alarm -> alarm.getAlarmClockInfo() != null).findFirst().orElseThrow(AssertionError::new);
        players.clear();
        shadowOf(alarms).fireAlarm(clock);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(players.isEmpty());
        return players.get(0);
    }

    private static int shown(DriveSessionRecordingActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void theAlarmRingsFadingUpAndDismissSilencesIt() throws Exception {
        DriveSessionRecordingActivity activity = startNight(new Echo(30)).get();
        // no alarm rings yet: nothing to dismiss
        assertEquals(View.GONE, shown(activity, R.id.tv_dismiss_alarm));
        MediaPlayer player = ring();

        assertTrue(player.isPlaying());
        // the screen is woken and kept lit by a lock an app may hold
        PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screen.isHeld());
        assertEquals(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, (int) ReflectionHelpers.getField(screen, "mFlags") & 0xffff);
        int first = audio.getStreamVolume(AudioManager.STREAM_ALARM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int loud = audio.getStreamVolume(AudioManager.STREAM_ALARM);
        assertTrue(loud > first);
        // the phone picked up while it rings turns it down (the service's motion sensor callback)
        Sensor motion = app.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        service.get().onSensorChanged(SensorEventBuilder.newBuilder(motion, new float[]{4, 2, 1}).build());
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_ALARM) < loud);
        assertEquals(View.VISIBLE, shown(activity, R.id.smart_alarm_window));
        assertEquals(View.VISIBLE, shown(activity, R.id.tv_snooze));
        assertEquals(View.VISIBLE, shown(activity, R.id.tv_dismiss_alarm));

        activity.findViewById(R.id.tv_dismiss_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(View.GONE, shown(activity, R.id.smart_alarm_window));
        assertEquals(View.GONE, shown(activity, R.id.tv_dismiss_alarm));
        assertNull(alarms.getNextAlarmClock());
        assertEquals(6, status());
    }

    @Test
    public void snoozeRingsAgainTenMinutesLaterInWakeUpMode() throws Exception {
        DriveSessionRecordingActivity activity = startNight(new Echo(30)).get();
        MediaPlayer player = ring();

        activity.findViewById(R.id.tv_snooze).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, shown(activity, R.id.tv_snooze_timer));
        assertEquals(View.GONE, shown(activity, R.id.smart_alarm_window));
        assertNull(alarms.getNextAlarmClock());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        ring();
        // wake-up mode: the alarm shows again, without a second snooze
        assertEquals(View.VISIBLE, shown(activity, R.id.smart_alarm_window));
        assertEquals(View.GONE, shown(activity, R.id.tv_snooze));
    }

    @Test
    public void theAlarmRingsWhileTheEngineReportsFromItsOwnThread() throws Exception {
        startNight(new Echo(30));
        // a listener still busy with the engine's report when the alarm clock goes off
        CountDownLatch reporting = new CountDownLatch(1);
        binder.registerEventListener(new IDriveRecordingEventListener.Stub() {
            @Override public void onDemoDataAvailable(float x) {
                reporting.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            @Override public void onDataAvailable() {}
            @Override public void onFailure() {}
            @Override public void onFinished() {}
            @Override public void onRecordSaved(long j, boolean z, boolean z2) {}
            @Override public void onSmartAlarmTriggered() {}
            @Override public void onStarted() {}
        });
        Thread engine = new Thread(() -> service.get().onDemoDataAvailable(0.5f));
        engine.start();
        assertTrue(reporting.await(10, TimeUnit.SECONDS));
        assertTrue(ring().isPlaying());
        engine.join();
    }

    @Test
    public void cancellingANightStoresNothingAndStopsTheService() throws Exception {
        DriveSessionRecordingActivity activity = startNight(new Echo(30)).get();
        long recordId = binder.getRecordId();

        // a swipe up seconds after the start (by any clock) asks whether to end; stop cancels it
        View handle = activity.findViewById(R.id.swipe_animate);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SignedInUser.tapDialogButton(app.getString(R.string.stop_tracking));

        until(activity::isFinishing, 100);
        until(() -> status() == 0, 100);
        assertEquals(DriveRecordingService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(database.sleepRecordDao().getSleepRecordById(recordId));
    }

    @Test
    public void aHardwareIssueRetriesTheNightWithTheCheckOff() throws Exception {
        startNight(new Echo(30));
        DriveImpl drive = (DriveImpl) app.getDrive();
        assertTrue(drive.isHardwareAndInterferenceCheckEnabledForTest());

        // the engine stops the session as it does when it cannot play its signal
        drive.sessionManager.stop(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE);
        until(() -> {
            try {
                return !drive.isHardwareAndInterferenceCheckEnabledForTest() && status() == 6;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 100);
        assertEquals(SessionState.Status.STARTED, drive.getSessionStatus());
    }
}
