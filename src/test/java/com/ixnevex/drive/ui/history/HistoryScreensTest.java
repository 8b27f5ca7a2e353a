package com.ixnevex.drive.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SleepDetailsActivity;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.dialog.MoreHistoryPremiumDialog;
import app.history.HistoryWeeklyAverageFragment;
import app.history.SleepHistoryFragment3;
import app.util.StringUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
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

    /** Runs the main looper until the check holds (replies from the stand-in come in on it). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        until(done::isDone);
        return done.get();
    }

    @Before
    public void signIn() throws Exception {
        // the stand-in dates nights in UTC; the screens read them in the default zone
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        StandInServer.shared();
        app = (DriveApplication) RuntimeEnvironment.getApplication();
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.ixnevex.drive.androidx-startup");
        }
        repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "history" + System.nanoTime() + "@drive.test";
        Response<DriveRegisterResponse> registered = await(cb -> repository.registerWithEmail(email, "Sleep2024", cb));
        assertEquals(200, registered.code());
        LoginResponse tokens = HistoryScreensTest.<LoginResponse>await(cb -> repository.loginWithEmail(email, "Sleep2024", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A tracked night starting at 22:00 on the given day, stored as the recording screen does. */
    private SleepRecord night(LocalDate day, int score) {
        long start = day.atTime(22, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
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

    private static SleepHistoryFragment3 nightsTab(HistoryActivity history) {
        for (Fragment f : history.getHistoryFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof SleepHistoryFragment3) return (SleepHistoryFragment3) f;
        }
        return null;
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

    @Test
    public void threeUploadedNightsShowInTheirWeekWithTheirScoresAndOpenTheirDetails() throws Exception {
        LocalDate lastSunday = LocalDate.now(ZoneOffset.UTC)
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).minusWeeks(1);
        night(lastSunday, 72);
        SleepRecord tuesday = night(lastSunday.plusDays(2), 85);
        night(lastSunday.plusDays(4), 64);
        repository.uploadUnloadedSleepRecords();
        until(() -> repository.getDatabase().sleepRecordDao().getLocalOnlyRecords().isEmpty());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // the Nights tab opens on this week, which has no nights yet
        until(() -> nightsTab(history) != null && nightsTab(history).getView() != null
                && nightsTab(history).getView().findViewById(R.id.nightly_date_range).getVisibility() == View.VISIBLE);
        View nights = nightsTab(history).getView();
        String thisWeek = text(nights, R.id.nightly_date_range);

        // its left arrow brings last week from the server
        nights.findViewById(R.id.left_button).performClick();
        until(() -> !text(nights, R.id.nightly_date_range).equals(thisWeek)
                && nights.findViewById(R.id.sunday_score) != null
                && text(nights, R.id.sunday_score).equals("72"));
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
    public void theWeeksTabOpensForFreeUsersAndPremiumUsersGetTheDialog() throws Exception {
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

        // a premium user is offered the premium dialog instead, and the tab stays
        repository.getPreferencesRepository().setFreeUser(false);
        tabs.findViewById(R.id.history_left_button).performClick();
        until(() -> child(history, SleepHistoryFragment3.class) != null);
        tabs.findViewById(R.id.history_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.getSupportFragmentManager().findFragmentByTag("Reimbursable Dialog") instanceof MoreHistoryPremiumDialog);
        assertTrue(tabs.findViewById(R.id.history_left_button).isSelected());
    }
}
