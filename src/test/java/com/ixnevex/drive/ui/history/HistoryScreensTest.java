package com.ixnevex.drive.ui.history;

import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SleepDetailsActivity;
import com.ixnevex.drive.persistence.dao.DataBaseDao;
import com.ixnevex.drive.persistence.tables.Months;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import account.SignedInUser;
import api.SleepScoreRepository;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import app.history.HistoryWeeklyAverageFragment;
import app.history.SleepHistoryFragment;
import app.history.SleepHistoryFragment3;

/**
 * Sleep history (issue 12, job 1) as a signed-in user opens it: nights uploaded to the stand-in
 * server come back as the week the Nights tab draws, and a night opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    private static final long SECONDS_TO_2001 = 978307200L;

    private SignedInUser user;
    private SleepScoreRepository repository;
    private TimeZone zone;

    @Before
    public void signIn() throws Exception {
        // the stand-in dates nights in UTC; the screens read them in the default zone
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        user = SignedInUser.create();
        repository = new SleepScoreRepository();
        user.prefs.setLoggedIn(true);
        user.prefs.setUserId(SignedInUser.login(user.email, user.password).body().getUserId());
    }

    /** The account buys the annual plan on Play, and the server holds it acknowledged. */
    private void buyPremium() throws Exception {
        assertEquals(200, user.call("POST", "api/subscription",
                "{\"Data\":{\"AppStorePlanToken\":\"com.ixnevex.drive.android.subscription.annual.autorenewing.trial\",\"AppStoreUserToken\":\"play-token-1\"}}"));
        assertEquals(200, user.call("POST", "api/subscription/acknowledge", "{\"Data\":{\"PurchaseToken\":\"play-token-1\"}}"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        // other tests share the app's database: the nights and history stored here go
        DataBaseDao stored = repository.getDatabase().dataBaseDao();
        stored.deleteSleepRecord();
        stored.deleteRecordPreSleepQuestion();
        stored.deleteSleepRecordDay();
        stored.deleteWeekHistory();
        stored.deleteWeek();
        stored.deleteMonth();
        stored.deleteMonthsInternal();
        stored.deleteMonths();
    }

    /** A tracked night starting at the hour of the given day, stored as the recording screen does. */
    private SleepRecord night(LocalDate day, int hour, int score) {
        long start = day.atTime(hour, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        SleepRecord record = new SleepRecord();
        record.setRecordId(start / 1000 - SECONDS_TO_2001);
        record.setStartDateMills(start);
        record.setEndDateMills(start + 8 * 3_600_000L);
        record.setSource("drive");
        SynopsisData synopsis = new SynopsisData();
        synopsis.setSleepScore(score);
        synopsis.setSignalQualityIsValid(1);
        record.setSynopsisData(synopsis);
        repository.getDatabase().sleepRecordDao().insert(record);
        return record;
    }

    private static <T extends Fragment> T child(HistoryActivity history, Class<T> type) {
        for (Fragment f : history.getHistoryFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static LocalDate lastSunday() {
        return LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).minusWeeks(1);
    }

    private void upload() throws InterruptedException {
        repository.uploadUnloadedSleepRecords();
        until(() -> repository.getDatabase().sleepRecordDao().getLocalOnlyRecords().isEmpty());
    }

    /** The Nights tab's view, once it shows and its week has come from the server. */
    private static View nights(HistoryActivity history) throws InterruptedException {
        until(() -> child(history, SleepHistoryFragment3.class) != null && child(history, SleepHistoryFragment3.class).isVisible()
                && child(history, SleepHistoryFragment3.class).getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE
                && !text(child(history, SleepHistoryFragment3.class).getView(), R.id.nightly_date_range).isEmpty());
        return child(history, SleepHistoryFragment3.class).getView();
    }

    /** Taps one of the Nights tab's arrows and waits for the other week. */
    private static void turn(View nights, int arrow) throws InterruptedException {
        String shown = text(nights, R.id.nightly_date_range);
        nights.findViewById(arrow).performClick();
        until(() -> !text(nights, R.id.nightly_date_range).equals(shown)
                && nights.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
    }

    /** Opens the history on its Nights tab and goes back to last week; returns the tab's view. */
    private static View lastWeek(HistoryActivity history, int day, String score) throws InterruptedException {
        // the Nights tab opens on this week; its left arrow brings last week from the server
        View nights = nights(history);
        turn(nights, R.id.left_button);
        until(() -> nights.findViewById(day) != null && text(nights, day).equals(score));
        return nights;
    }

    @Test
    public void threeUploadedNightsShowInTheirWeekWithTheirScoresAndOpenTheirDetails() throws Exception {
        LocalDate lastSunday = lastSunday();
        night(lastSunday, 22, 72);
        SleepRecord tuesday = night(lastSunday.plusDays(2), 22, 85);
        night(lastSunday.plusDays(4), 22, 64);
        upload();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View nights = lastWeek(history, R.id.sunday_score, "72");
        assertEquals("85", text(nights, R.id.tuesday_score));
        assertEquals("64", text(nights, R.id.thursday_score));
        assertEquals(String.valueOf(lastSunday.getDayOfMonth()), text(nights, R.id.sunday_number_date));

        // a night opens its details
        nights.findViewById(R.id.tuesday_root).performClick();
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(SleepDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(tuesday.getRecordId(), details.getLongExtra("KEY_ARG_SLEEP_RECORD_ID", 0));
    }

    @Test
    public void unpaidUsersGetTheSubscriptionAndStillChangeTheWeek() throws Exception {
        // a new account is on the server's basic plan
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View nights = nights(history);
        View tabs = history.getHistoryFragment().getView();
        while (shadowOf(history).getNextStartedActivity() != null) { }

        // Weeks sends the user to the subscription screen, and the tab stays
        tabs.findViewById(R.id.history_center_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.findViewById(R.id.history_left_button).isSelected());

        // two weeks back are free, the third sends them to the subscription screen
        turn(nights, R.id.left_button);
        turn(nights, R.id.left_button);
        nights.findViewById(R.id.left_button).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // coming back, the week still changes
        turn(nights, R.id.nightly_scroll_right);
    }

    @Test
    public void paidUsersBrowseWeeksAndMonthsAndNightsAfterThemStillChangeTheWeek() throws Exception {
        buyPremium();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        until(() -> user.prefs.isPremiumUser());
        nights(history);
        View tabs = history.getHistoryFragment().getView();
        while (shadowOf(history).getNextStartedActivity() != null) { }

        // Weeks shows this month's weeks from the server, under the month's name
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        tabs.findViewById(R.id.history_center_button).performClick();
        until(() -> child(history, HistoryWeeklyAverageFragment.class) != null
                && child(history, HistoryWeeklyAverageFragment.class).getView() != null
                && text(child(history, HistoryWeeklyAverageFragment.class).getView(), R.id.nightly_date_range)
                        .equals(today.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US) + " " + today.getYear()));
        assertTrue(tabs.findViewById(R.id.history_center_button).isSelected());
        // the month's average recording time is drawn as a bar, not a spinner
        assertFalse(((android.widget.ProgressBar) child(history, HistoryWeeklyAverageFragment.class).getView()
                .findViewById(R.id.average_progress)).isIndeterminate());

        // then Months shows the last six months from the server
        tabs.findViewById(R.id.history_right_button).performClick();
        java.time.format.DateTimeFormatter label = java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US);
        String sixMonths = today.minusMonths(5).format(label) + " - " + today.format(label);
        until(() -> child(history, SleepHistoryFragment.class) != null && child(history, SleepHistoryFragment.class).getView() != null
                && text(child(history, SleepHistoryFragment.class).getView(), R.id.nightly_date_range).equals(sixMonths));
        assertTrue(tabs.findViewById(R.id.history_right_button).isSelected());

        // back on Nights, the user goes three weeks back and no subscription screen opens
        tabs.findViewById(R.id.history_left_button).performClick();
        View nights = nights(history);
        turn(nights, R.id.left_button);
        turn(nights, R.id.left_button);
        turn(nights, R.id.left_button);
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void onTheNewestMonthsAMonthOfNextYearIsNotOpenedButAPastMonthIs() throws Exception {
        buyPremium();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        until(() -> user.prefs.isPremiumUser());
        nights(history);
        View tabs = history.getHistoryFragment().getView();
        tabs.findViewById(R.id.history_right_button).performClick();
        String thisMonth = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US));
        until(() -> child(history, SleepHistoryFragment.class) != null && child(history, SleepHistoryFragment.class).getView() != null
                && text(child(history, SleepHistoryFragment.class).getView(), R.id.nightly_date_range).endsWith(thisMonth));
        SleepHistoryFragment monthly = child(history, SleepHistoryFragment.class);
        View months = monthly.getView();
        months.findViewById(R.id.left_button).performClick();
        until(() -> months.findViewById(R.id.nightly_scroll_right).getVisibility() == View.VISIBLE);

        // the stored newest months end in January of next year (as when the server's date is already past New Year);
        // going back to them shows them from the phone
        Months stored = repository.getDatabase().monthsDao().getMonthsById(0);
        stored.monthInternals.get(5).setDate("January");
        stored.monthInternals.get(5).setStartDate((LocalDate.now().getYear() + 1) + "-01-01T00:00:00");
        repository.getDatabase().monthsDao().insert(stored);
        Fragment older = monthly.getChildFragmentManager().findFragmentById(R.id.nightly_graph_content);
        months.findViewById(R.id.nightly_scroll_right).performClick();
        until(() -> monthly.getChildFragmentManager().findFragmentById(R.id.nightly_graph_content) != older
                && monthly.getChildFragmentManager().findFragmentById(R.id.nightly_graph_content).getView() != null);
        View newest = monthly.getChildFragmentManager().findFragmentById(R.id.nightly_graph_content).getView();

        // next January is still to come: the tap is ignored; last month opens its weeks
        newest.findViewById(R.id.month_six_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.findViewById(R.id.history_right_button).isSelected());
        newest.findViewById(R.id.month_five_root).performClick();
        until(() -> tabs.findViewById(R.id.history_center_button).isSelected());
    }

    @Test
    public void aNightRecordedTwiceShowsItsBestScoreAndOpensTheRecordingChosenFromTheServer() throws Exception {
        LocalDate monday = lastSunday().plusDays(1);
        night(monday, 21, 70);
        SleepRecord later = night(monday, 23, 88);
        upload();
        // the phone no longer holds them (as after signing in again)
        repository.getDatabase().sleepRecordDao().deleteAll();

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View nights = lastWeek(history, R.id.monday_score, "88");
        assertEquals("2", text(nights, R.id.monday_badge));

        // the night asks which recording to open, and the chosen one comes from the server
        nights.findViewById(R.id.monday_root).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getCount());
        assertTrue(chooser.getListView().getItemAtPosition(1).toString().startsWith("Score: 88"));
        // each recording with its own start time
        boolean clock24 = android.text.format.DateFormat.is24HourFormat(history);
        assertTrue(chooser.getListView().getItemAtPosition(0).toString().endsWith("Start Time: " + (clock24 ? "21:00" : "9:00 PM")));
        assertTrue(chooser.getListView().getItemAtPosition(1).toString().endsWith("Start Time: " + (clock24 ? "23:00" : "11:00 PM")));
        shadowOf(chooser).clickOnItem(1);
        until(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(later.getRecordId(), shadowOf(history).getNextStartedActivity().getLongExtra("KEY_ARG_SLEEP_RECORD_ID", 0));
        assertEquals(88, repository.getDatabase().sleepRecordDao().getSleepRecordById(later.getRecordId()).getSynopsisData().getSleepScore());
    }
}
