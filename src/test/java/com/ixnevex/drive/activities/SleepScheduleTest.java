/*
 * Robolectric tests for the sleep schedule screen and the alarms it sets through the system
 * AlarmManager, read back from Robolectric's shadow of that service. The first test sets the bed
 * and wake pickers and presses Done. It then checks the stored bedtime and both scheduled alarms,
 * and fires the reminder to see its notification. The second test checks the explanation shown on
 * a first visit, the 20:00 default, and rescheduling after a time zone broadcast. alarmFor finds
 * an alarm by the receiver it targets, and until polls for work that finishes later. The profile
 * stored in the database is deleted after each test.
 */
package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixnevex.drive.R;
import com.ixnevex.drive.models.TimeFrame;
import com.ixnevex.drive.models.User;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.receivers.BedtimeNotificationReceiver;
import com.ixnevex.drive.receivers.SixAmReceiver;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;

/**
 * The sleep schedule screen (issue 12, job 4) stores bed and wake times and schedules the daily
 * bedtime reminder, half an hour before bedtime, with its 6 am clean-up; a change of clock or
 * zone schedules it again.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepScheduleTest {

    private Application app;
    private AppPreferences prefs;
    /**
     * The shadow keeps a list of the alarms set on the application's AlarmManager, which the tests
     * inspect.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        account.SignedInUser.startProcess(app);
        prefs = new SleepScoreRepository().getPreferencesRepository();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** The scheduled alarm that broadcasts to the receiver, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent sent = shadowOf(alarm.operation).getSavedIntent();
            if (sent.getComponent() != null && sent.getComponent().getClassName().equals(receiver.getName())) return alarm;
        }
        return null;
    }

    /**
     * The calendar uses the default time zone, so the HOUR_OF_DAY read from it is the local clock
     * hour.
     */
    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 20 ms, which waits about 4 s
     * in total for work that finishes off the main thread. If the condition still fails after
     * that, the assertion fails the test.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void doneStoresTheScheduleAndSetsTheDailyReminderHalfAnHourBeforeBedtime() throws Exception {
        // With the first-time flag off, Done stores and schedules at once, instead of showing the
        // explanation the second test checks.
        prefs.setSleepScheduleFirstTime(false);
        SleepScheduleActivity screen = Robolectric.buildActivity(SleepScheduleActivity.class).setup().get();
        TimePicker bed = screen.findViewById(R.id.bed_time_picker);
        TimePicker wake = screen.findViewById(R.id.wake_time_picker);
        bed.setHour(23);
        bed.setMinute(30);
        wake.setHour(7);
        wake.setMinute(15);
        // The short idle lets the pickers' change handling update the time-in-bed text. From 23:30
        // to 7:15 the next morning is 7 h 45 min.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(app.getString(R.string.time_in_bed_time, 7, 45),
                ((TextView) screen.findViewById(R.id.time_in_bed)).getText().toString());

        screen.findViewById(R.id.sleep_schedule_done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        TimeFrame stored = prefs.getBedTime();
        assertEquals(23, stored.getHour());
        assertEquals(30, stored.getMinute());

        ShadowAlarmManager.ScheduledAlarm reminder = alarmFor(BedtimeNotificationReceiver.class);
        assertNotNull(reminder);
        assertEquals(AlarmManager.RTC_WAKEUP, reminder.type);
        assertEquals(AlarmManager.INTERVAL_DAY, reminder.interval);
        // The reminder comes half an hour before bedtime: 23:30 minus 30 min gives 23:00.
        assertEquals(23, at(reminder.triggerAtTime).get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at(reminder.triggerAtTime).get(Calendar.MINUTE));
        // The trigger may be up to a minute in the past, which allows for the time the test itself
        // takes.
        assertTrue(reminder.triggerAtTime > System.currentTimeMillis() - 60_000);
        ShadowAlarmManager.ScheduledAlarm cleanUp = alarmFor(SixAmReceiver.class);
        assertNotNull(cleanUp);
        assertEquals(6, at(cleanUp.triggerAtTime).get(Calendar.HOUR_OF_DAY));

        // when the alarm goes off, the reminder is posted
        reminder.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2000));
    }

    @Test
    public void theFirstDoneOnlyExplainsAndAClockChangeSchedulesAgain() throws Exception {
        // first visit: Done shows the explanation and schedules nothing
        SleepScheduleActivity screen = Robolectric.buildActivity(SleepScheduleActivity.class).setup().get();
        screen.findViewById(R.id.sleep_schedule_done_button).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sleep_schedule_first_time_screen).getVisibility());
        assertFalse(screen.isFinishing());
        assertNull(alarmFor(BedtimeNotificationReceiver.class));

        // with no bedtime chosen yet the reminder comes at 20:00
        Profile profile = new Profile();
        // A new, empty profile has no bedtime set, so the 20:00 default applies.
        User.Sleep.setBedTimeNotification(profile, app);
        assertEquals(20, at(alarmFor(BedtimeNotificationReceiver.class).triggerAtTime).get(Calendar.HOUR_OF_DAY));

        // a change of time zone schedules the stored schedule again
        User.Sleep.cancelBedtimeNotification(app);
        assertNull(alarmFor(BedtimeNotificationReceiver.class));
        // The time zone receiver schedules from the stored profile, so the profile is stored
        // before the broadcast is sent.
        new SleepScoreRepository().getDatabase().profileDao().insert(profile);
        // setPackage limits the broadcast to this application's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(app.getPackageName()));
        until(() -> alarmFor(BedtimeNotificationReceiver.class) != null);
    }

    /** Other tests share the app's database: the profile this test stored goes. */
    @After
    public void clearStored() {
        // Deleting the profile here keeps the row inserted above from reaching later tests that
        // use the same database.
        new SleepScoreRepository().getDatabase().dataBaseDao().deleteProfile();
    }
}
