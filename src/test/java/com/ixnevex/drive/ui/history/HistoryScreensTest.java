package com.ixnevex.drive.ui.history;

import static account.SignedInUser.await;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SleepDetailsActivity;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.dao.DataBaseDao;
import com.ixnevex.drive.persistence.tables.LoginResponse;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import app.history.HistoryWeeklyAverageFragment;
import app.history.SleepHistoryFragment;
import app.history.SleepHistoryFragment3;
import app.util.StringUtilsKt;
import retrofit2.Response;
import standin.StandInServer;

/**
 * Sleep history (issue 12, job 1) as a signed-in user opens it: nights uploaded to the stand-in
 * server come back as the week the Nights tab draws, and a night opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    private static final long SECONDS_TO_2001 = 978307200L;

    private DriveApplication app;
    private SleepScoreRepository repository;
    private TimeZone zone;

    @Before
    public void signIn() throws Exception {
        // the stand-in dates nights in UTC; the screens read them in the default zone
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        StandInServer.shared();
        app = (DriveApplication) RuntimeEnvironment.getApplication();
        account.SignedInUser.startProcess(app);
        repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "history" + System.nanoTime() + "@drive.test";
        Response<DriveRegisterResponse> registered = await(cb -> repository.registerWithEmail(email, "Sleep2024", cb));
        assertEquals(200, registered.code());
        LoginResponse tokens = account.SignedInUser.<LoginResponse>await(cb -> repository.loginWithEmail(email, "Sleep2024", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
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

    /** Opens the history on its Nights tab and goes back to last week; returns the tab's view. */
    private static View lastWeek(HistoryActivity history, int day, String score) throws InterruptedException {
        // the Nights tab opens on this week, once the server's answer has come
        until(() -> child(history, SleepHistoryFragment3.class) != null && child(history, SleepHistoryFragment3.class).getView() != null
                && child(history, SleepHistoryFragment3.class).getView().findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE
                && !text(child(history, SleepHistoryFragment3.class).getView(), R.id.nightly_date_range).isEmpty());
        View nights = child(history, SleepHistoryFragment3.class).getView();
        String thisWeek = text(nights, R.id.nightly_date_range);

        // its left arrow brings last week from the server
        nights.findViewById(R.id.left_button).performClick();
        until(() -> !text(nights, R.id.nightly_date_range).equals(thisWeek)
                && nights.findViewById(day) != null && text(nights, day).equals(score));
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
    public void theWeeksAndMonthsTabsOpenForFreeUsersAndPremiumUsersGetTheDialog() throws Exception {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        until(() -> child(history, SleepHistoryFragment3.class) != null);
        View tabs = history.getHistoryFragment().getView();

        // a free user's tap on Weeks shows this month's weeks from the server, under the month's name
        tabs.findViewById(R.id.history_center_button).performClick();
        until(() -> child(history, HistoryWeeklyAverageFragment.class) != null
                && child(history, HistoryWeeklyAverageFragment.class).getView() != null
                && text(child(history, HistoryWeeklyAverageFragment.class).getView(), R.id.nightly_date_range)
                        .equals(today.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US) + " " + today.getYear()));
        assertTrue(tabs.findViewById(R.id.history_center_button).isSelected());

        // then Months shows the last six months from the server
        tabs.findViewById(R.id.history_right_button).performClick();
        java.time.format.DateTimeFormatter label = java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US);
        String sixMonths = today.minusMonths(5).format(label) + " - " + today.format(label);
        until(() -> child(history, SleepHistoryFragment.class) != null && child(history, SleepHistoryFragment.class).getView() != null
                && text(child(history, SleepHistoryFragment.class).getView(), R.id.nightly_date_range).equals(sixMonths));
        assertTrue(tabs.findViewById(R.id.history_right_button).isSelected());

        // a premium user is sent to the subscription screen instead, and the tab stays
        repository.getPreferencesRepository().setFreeUser(false);
        tabs.findViewById(R.id.history_left_button).performClick();
        until(() -> child(history, SleepHistoryFragment3.class) != null);
        while (shadowOf(history).getNextStartedActivity() != null) { }
        tabs.findViewById(R.id.history_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(tabs.findViewById(R.id.history_left_button).isSelected());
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
        shadowOf(chooser).clickOnItem(1);
        until(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(later.getRecordId(), shadowOf(history).getNextStartedActivity().getLongExtra("KEY_ARG_SLEEP_RECORD_ID", 0));
        assertEquals(88, repository.getDatabase().sleepRecordDao().getSleepRecordById(later.getRecordId()).getSynopsisData().getSleepScore());
    }
}
