/*
 * Robolectric tests of the bedtime reminder. Broadcasts to the app's own package post or remove
 * the notification with id 2000, and the sleep schedule screen sets the alarm that sends the
 * bedtime broadcast. Tests pick the reminder's text through stored good-night messages and
 * preference values. They then read the posted notification's title and content intent from the
 * shadow NotificationManager. Messages are cleared from the shared database before and after each
 * test, so one test's messages cannot choose another test's text.
 */
package com.ixnevex.drive.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TimePicker;

import androidx.core.app.NotificationCompat;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.PreSleepQuestionsActivity;
import com.ixnevex.drive.activities.SleepScheduleActivity;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;

/**
 * Bedtime reminders (issue 12, job 4): the daily alarm's broadcast posts the reminder that opens
 * the pre-sleep log, the 6 am broadcast takes it off the tray, and which text it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class BedtimeReminderTest {

    private Application app;
    private AppPreferences prefs;
    private DriveDatabase db;
    private NotificationManager tray;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SleepScoreRepository repository = new SleepScoreRepository();
        prefs = repository.getPreferencesRepository();
        db = repository.getDatabase();
        tray = app.getSystemService(NotificationManager.class);
        // Messages left by other tests would change which text the reminder picks.
        db.dataBaseDao().deleteGoodNightMessage();
    }

    private void broadcast(String action) {
        // The broadcast is limited to this app's package, and the looper is idled so the receiver
        // has run before the caller checks.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void bedtime() {
        broadcast("com.ixnevex.max.ACTION.BEDTIME.NOTIFICATION");
    }

    private Notification reminder() {
        // The reminder is posted under notification id 2000, and this returns null when no such
        // notification is in the tray.
        return shadowOf(tray).getNotification(2000);
    }

    private static String title(Notification n) {
        return n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString();
    }

    private static Intent opens(Notification n) {
        // This is the intent saved in the notification's PendingIntent, which is what a tap would
        // start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    private void storeMessages(int count) {
        List<GoodNightMessage> messages = new ArrayList<>();
        // Ids run from 1 to count, and the subject and body carry the same number.
        for (int id = 1; id <= count; id++) {
            GoodNightMessage m = new GoodNightMessage();
            m.setMessageID(id);
            m.setMessageType("goodnight");
            m.setSubject("Subject " + id);
            m.setBody("Body " + id);
            messages.add(m);
        }
        db.goodNightMessagesDao().insertAll(messages);
    }

    @Test
    public void theBedtimeBroadcastPostsTheReminderThatOpensThePreSleepLogUntilSixAm() {
        storeMessages(3);
        prefs.setAppVersionCode(1);

        bedtime();
        Notification posted = reminder();
        assertNotNull(posted);
        // the stored messages are shown in turn, and the one shown is remembered
        assertEquals("Subject 2", title(posted));
        assertEquals(2, prefs.getLastGoodNightMessageId());
        // The counter is 1 after one bedtime broadcast.
        assertEquals(1, prefs.getAppCounterB());

        Intent log = opens(posted);
        assertEquals(PreSleepQuestionsActivity.class.getName(), log.getComponent().getClassName());
        // The extra marks that the log was opened from the reminder.
        assertTrue(log.getBooleanExtra("EXTRA_FROM_NOTIFICATION", false));
        // the pre-sleep log opens from it
        PreSleepQuestionsActivity screen = Robolectric.buildActivity(PreSleepQuestionsActivity.class, log).setup().get();
        assertNotNull(screen.findViewById(R.id.item_list));

        // The 6 am broadcast removes notification 2000 from the tray.
        broadcast("com.ixnevex.max.ACTION_BEDTIME_NOTIFICATION_6am_CANCEL");
        assertNull(reminder());
    }

    @Test
    public void theTextFollowsTheTrialNightAndTheNightsWithoutTracking() {
        // the first (trial) night gets its own text, once
        prefs.setAppFlagJ(true);
        bedtime();
        assertEquals(app.getString(R.string.app_name), title(reminder()));
        // The trial flag is cleared, so the trial text is not given a second time.
        assertFalse(prefs.isAppTrial());

        // no stored message: one of the built-in ones
        tray.cancelAll();
        bedtime();
        assertTrue(title(reminder()).length() > 0);
        assertTrue(opens(reminder()).getBooleanExtra("EXTRA_FROM_NOTIFICATION", false));

        // the seventh night in a row without tracking says so, the ones after say nothing
        prefs.setAppLevel(6);
        tray.cancelAll();
        bedtime();
        assertEquals(app.getString(R.string.third_day_no_tracking_title), title(reminder()));
        assertEquals(7, prefs.getAppCounterB());
        tray.cancelAll();
        bedtime();
        assertNull(reminder());
        assertEquals(8, prefs.getAppCounterB());
    }

    @Test
    public void aBedtimeJustAfterMidnightRemindsAtTheNextQuarterToMidnight() {
        account.SignedInUser.startProcess(app);
        prefs.setSleepScheduleFirstTime(false);
        SleepScheduleActivity schedule = Robolectric.buildActivity(SleepScheduleActivity.class).setup().get();
        TimePicker bed = schedule.findViewById(R.id.bed_time_picker);
        bed.setHour(0);
        bed.setMinute(15);
        // With setSleepScheduleFirstTime false, the screen goes straight to its pickers, and the
        // done button saves the 00:15 bedtime and schedules the reminder alarm.
        schedule.findViewById(R.id.sleep_schedule_done_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reminder alarm is told apart from other scheduled alarms by the action of its saved
        // intent.
        long at = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> "com.ixnevex.max.ACTION.BEDTIME.NOTIFICATION".equals(shadowOf(a.operation).getSavedIntent().getAction()))
                .findFirst().get().triggerAtTime;
        Calendar reminds = Calendar.getInstance();
        reminds.setTimeInMillis(at);
        // The expected 23:45 is 30 minutes before the 00:15 bedtime, so the time crosses midnight
        // into the day before.
        assertEquals(23, reminds.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, reminds.get(Calendar.MINUTE));
        // the coming 23:45 (tonight, unless it has passed), not a day later
        assertTrue(at - System.currentTimeMillis() <= 86_400_000L);
    }

    /** Other tests share the app's database: what these tests stored goes. */
    @After
    public void clearStored() {
        db.dataBaseDao().deleteGoodNightMessage();
    }
}
