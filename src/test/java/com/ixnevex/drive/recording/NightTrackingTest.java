package com.ixnevex.drive.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.ProcessingAndSummaryActivity;
import com.ixnevex.drive.activities.SleepDetailsActivity;
import com.ixnevex.drive.activities.SmartAlarmActivity;
import com.ixnevex.drive.activities.StoredNight;
import com.ixnevex.drive.persistence.tables.HistoryWeek;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SleepRecordDay;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The night as a user has it (issue 11, jobs 1 to 6): the start button of the main screen opens
 * the recording screen, which starts and binds the recording service; the engine is fed a
 * breathing echo through the microphone; the night's end stores the record in Room. The smart
 * alarm screen's choice comes back to the recording screen; the morning summary opens the details
 * of a stored night.
 */
@RunWith(RobolectricTestRunner.class)
public class NightTrackingTest extends NightFixture {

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
    public void aNightMissingFromThisWeeksDaysMakesTheWeekBeforeWithItsOwnIdAndDays() throws Exception {
        // this week as the history download stores it (the server lists only nights: none yet),
        // and no week before it
        SimpleDateFormat midnight = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.getDefault());
        Calendar sunday = Calendar.getInstance(Locale.getDefault());
        database.historyWeekDao().deleteAll();
        HistoryWeek thisWeek = new HistoryWeek();
        thisWeek.setId(HistoryWeek.formatWeekId(sunday.get(Calendar.WEEK_OF_YEAR), sunday.get(Calendar.YEAR)));
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        thisWeek.setStartDate(midnight.format(sunday.getTime()));
        thisWeek.setSleepRecordDays(new ArrayList<>());
        database.historyWeekDao().insert(thisWeek);
        Echo echo = new Echo(660);
        ActivityController<DriveSessionRecordingActivity> screen = startNight(echo);
        long recordId = binder.getRecordId();
        until(echo::exhausted, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(14));
        until(() -> database.sleepRecordDao().getSleepRecordById(recordId) != null, 100);
        until(screen.get()::isFinishing, 100);

        // the week before is stored under its own id with its own seven days, Sunday to Saturday;
        // this week's row stays
        sunday = Calendar.getInstance(Locale.getDefault());
        sunday.add(Calendar.WEEK_OF_YEAR, -1);
        int idBefore = HistoryWeek.formatWeekId(sunday.get(Calendar.WEEK_OF_YEAR), sunday.get(Calendar.YEAR));
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        List<String> expected = new ArrayList<>(), stored = new ArrayList<>();
        for (int i = 0; i < 7; i++, sunday.add(Calendar.DATE, 1)) expected.add(midnight.format(sunday.getTime()));
        HistoryWeek weekBefore = database.historyWeekDao().getWeekHistoryByDate(expected.get(0));
        assertEquals(idBefore, weekBefore.getId());
        assertEquals(thisWeek.getStartDate(), database.historyWeekDao().getCurrentWeekHistory(thisWeek.getId()).getStartDate());
        for (SleepRecordDay day : weekBefore.getSleepRecordDays()) stored.add(day.getConvertedDate());
        // on a Sunday morning the night itself (filed under Saturday) follows the seven
        assertEquals(expected, stored.subList(0, Math.min(7, stored.size())));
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
        // the debug lines are for test users only
        assertFalse(morning.findViewById(R.id.sleep_score_background).isShown());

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
