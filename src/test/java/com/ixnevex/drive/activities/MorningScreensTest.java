/*
 * Drives the night's later screens under Robolectric: starting a night without a complete profile,
 * the session summary's aura web page, the aura tutorial, and the score-details screens of a
 * stored night. Most tests store one sleep record under the id NIGHT with StoredNight.store. They
 * open an activity with an intent naming that id and idle the main looper so the loaded data
 * reaches the views. They then read the views' text or the next intent the activity started. Sleep
 * records are deleted after each test, so every test's store starts without the previous record.
 */
package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ixnevex.drive.AppParts;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SynopsisData;
import com.ixnevex.drive.recording.DriveSessionRecordingActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import account.SignedInUser;
import app.util.AppExecutors;

/**
 * The rest of the night's screens (issue 11, jobs 2, 5 and 6): profile completion before a night,
 * the session summary's aura page, and the mind/body/respiration screen of a stored night.
 */
@RunWith(RobolectricTestRunner.class)
public class MorningScreensTest {

    /**
     * The id each test stores its night under and then opens. The same value must go into the
     * store call and into every intent extra, or the screens find no record.
     */
    private static final long NIGHT = 819000001L;
    private DriveApplication app;
    private DriveDatabase database;

    @Before
    public void setUp() throws Exception {
        // Starts the server and the app process, and waits until no WorkManager work is running or
        // queued. Otherwise work left by an earlier test could write into this test's database.
        app = NewUser.start();
        database = AppParts.database(app);
    }

    @After
    public void tearDown() {
        // Every test stores NIGHT again, so the record is removed here to keep one test's night
        // from lingering into the next.
        database.sleepRecordDao().deleteAll();
    }

    /**
     * Takes the next activity this activity started and checks its class. A missing intent
     * compares as a null name, so the assert fails with the expected name instead of throwing on
     * getComponent.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aNightWithoutAProfileGoesThroughProfileCompletionToRecording() throws Exception {
        SignedInUser user = SignedInUser.create();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        user.prefs.setShowSonarActivity(false);
        // With the four permissions granted and the sonar screen turned off, the start tap has no
        // permission or sonar step left. The first activity started is therefore expected to be
        // profile completion.
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        home.findViewById(R.id.btn_start_tracking).performClick();
        Intent completion = nextStarted(home, ProfileCompletionActivity.class);

        ProfileCompletionActivity form = Robolectric.buildActivity(ProfileCompletionActivity.class, completion).setup().get();
        // Runs the form's queued main-thread work before its button is looked up by its shown
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        NewUser.button(form.getWindow().getDecorView(), "Start tracking").performClick();
        // The form finishes only after its save, so the result code below is read once the
        // activity is finishing.
        SignedInUser.until(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(Profile.Companion.isProfileValid(user.prefs.getUserProfile()));
        // Reading the profile back from the server shows the form uploaded it, not just stored it
        // in the preferences.
        assertTrue(user.get("api/user/profile").contains("1990-01-01"));
        // the sex in the one-letter form that sign-up stores and the profile page reads
        assertTrue(user.get("api/user/profile").contains("\"Gender\":\"F\""));

        // Hands the completion result back to the night screen, as the system would when the form
        // returns. RESULT_OK is what lets the night screen go on to start recording.
        shadowOf(home).receiveResult(completion, Activity.RESULT_OK, null);
        nextStarted(home, DriveSessionRecordingActivity.class);
    }

    @Test
    public void theSessionSummaryDrawsTheRecordsScoresOnTheAuraPage() {
        // Keeps the stored synopsis so the expected deep-sleep figure comes from the record
        // itself.
        SynopsisData scores = StoredNight.store(database, NIGHT).getSynopsisData();
        Intent intent = new Intent(app, SessionSummaryActivity.class).putExtra("SLEEP_RECORD_ID", NIGHT);
        SessionSummaryActivity summary = Robolectric.buildActivity(SessionSummaryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = summary.findViewById(R.id.Aura_sleepscore);
        // The web view first loads the bundled aura page. The scores are passed only after that
        // page reports it has finished.
        assertEquals("file:///android_asset/www/aura/index.html", shadowOf(page).getLastLoadedUrl());

        // the page has loaded: its client hands it the record's scores
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // After onPageFinished, the last loaded URL is the javascript draw call carrying the
        // scores, which replaces the page URL checked above.
        String draw = shadowOf(page).getLastLoadedUrl();
        assertTrue(draw, draw.startsWith("javascript:Aura.draw({") && draw.contains("sleepScore: 62")
                && draw.contains("deep: " + scores.getBinSleepScoreDeep() + ","));
        // texts joins every TextView's text in view order, one per line. The expected substring
        // therefore also fixes the order of the labels and their values.
        String words = SignedInUser.texts(page.getRootView());
        assertTrue(words, words.contains("Mind score\n55\nBody score\n70\nBreathing rate\n"));
        summary.findViewById(R.id.btnShowSleepDetails).performClick();
        // The details button must pass the same record id on, under the details screen's own extra
        // key.
        assertEquals(NIGHT, nextStarted(summary, SleepDetailsActivity.class).getLongExtra("KEY_ARG_SLEEP_RECORD_ID", 0));
    }

    @Test
    public void theAuraTutorialShowsTheNightsFirstScoreWhileTheDiskThreadIsBusy() {
        StoredNight.store(database, NIGHT);
        // The latch keeps a task submitted to AppExecutors blocked until the finally block. The
        // tutorial must show its first page without that task finishing.
        CountDownLatch busy = new CountDownLatch(1);
        AppExecutors.getInstance().execute(() -> { try { busy.await(); } catch (InterruptedException ignored) { } });
        try {
            Intent intent = new Intent(app, AuraTutorialActivity.class).putExtra("KEY_UUID_INT", NIGHT);
            AuraTutorialActivity tutorial = Robolectric.buildActivity(AuraTutorialActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String words = SignedInUser.texts(tutorial.findViewById(R.id.pager));
            assertTrue(words, words.contains(app.getString(R.string.sleep_duration)));
        } finally {
            // Releases the blocked task even when an assertion fails, so later work on that
            // executor is not stuck behind it.
            busy.countDown();
        }
    }

    @Test
    public void theScoreDetailsOpenTheMindAndBodyScoresTheyAreGiven() {
        SynopsisData scores = StoredNight.store(database, NIGHT).getSynopsisData();
        Intent intent = new Intent(app, SleepDetailsActivity.class).putExtra("KEY_ARG_SLEEP_RECORD_ID", NIGHT);
        SleepDetailsActivity details = Robolectric.buildActivity(SleepDetailsActivity.class, intent).setup().get();
        // Advances two seconds of looper time so delayed posts from loading the record have run
        // before the body score is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        details.findViewById(R.id.tv_body_score_val).performClick();

        Intent about = nextStarted(details, AboutYourActivity.class);
        AboutYourActivity screen = Robolectric.buildActivity(AboutYourActivity.class, about).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // each figure with its name, the rate with its unit, the oval at its own size
        String words = SignedInUser.texts(screen.findViewById(R.id.about_your_title).getRootView());
        assertTrue(words, words.startsWith("About your mind, body and breathing\nMind score\n55\nBody score\n70\n"
                + "Breathing rate\n" + Math.round(scores.getAverageRespirationRate()) + "\nbreaths per minute\n"));
        // The breathing icon must be 24dp wide, that is 24 times the display density in pixels,
        // within one pixel. At density 1.0 that is 24 px, and at 2.0 it is 48 px.
        assertEquals(24 * app.getResources().getDisplayMetrics().density,
                screen.findViewById(R.id.ivAboutYourResp).getWidth(), 1);
    }

    @Test
    public void theScreensFirstFrameShowsEachScoreBarAtItsOwnScore() {
        // frames come only as the test moves the clock: look at the screen's first frame, drawn
        // before the bars' animations take their first step
        ShadowChoreographer.setPaused(true);
        StoredNight.store(database, NIGHT);
        Intent intent = new Intent(app, SleepDetailsActivity.class).putExtra("KEY_ARG_SLEEP_RECORD_ID", NIGHT);
        SleepDetailsActivity details = Robolectric.buildActivity(SleepDetailsActivity.class, intent).setup().get();
        // Advances exactly one frame delay, so a single frame is drawn while the choreographer
        // stays paused. The bars must already read 70 and 55 in that frame, not an animation's
        // starting value.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        assertEquals("body bar", 70, ((ProgressBar) details.findViewById(R.id.progressbar_record_body_score)).getProgress());
        assertEquals("mind bar", 55, ((ProgressBar) details.findViewById(R.id.progressbar_record_mind_score)).getProgress());
    }

    @Test
    public void theGraphTabCountsTheWakeUpsOfTheStoredHypnogram() {
        SleepRecord night = StoredNight.store(database, NIGHT);
        // two hours (so hour labels are drawn) with three wake runs (1); the first, falling
        // asleep, is not counted
        java.util.List<Integer> stages = new java.util.ArrayList<>(java.util.Collections.nCopies(240, 2));
        // 240 entries of stage 2, with stage 1 at indices 0-1, 50-51 and 100-101, give three wake
        // runs of two entries each. Because the leading run is not counted, the counter must read
        // 2.
        for (int wake : new int[]{0, 1, 50, 51, 100, 101}) stages.set(wake, 1);
        night.setHypnogram(stages);
        // Writes the record back with the new hypnogram before the screen opens, since the screen
        // loads the night from the database.
        database.sleepRecordDao().insert(night);
        Intent intent = new Intent(app, SleepDetailsActivity.class).putExtra("KEY_ARG_SLEEP_RECORD_ID", NIGHT);
        SleepDetailsActivity details = Robolectric.buildActivity(SleepDetailsActivity.class, intent).setup().get();
        ((com.google.android.material.tabs.TabLayout) details.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The graph tab (index 1) was selected above. Two seconds of looper time let its graph and
        // labels be built before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String shown = SignedInUser.texts(details.getWindow().getDecorView());
        // The expected string is built from the same format resource with 2 and the times label,
        // so the check does not depend on the locale's wording.
        assertTrue(shown, shown.contains(app.getString(R.string.sleep_graph_wake_counter, 2, app.getString(R.string.times_label))));
    }
}
