/*
 * Robolectric tests that open the app's landing and home activities and check which resume-time
 * prompts appear, what each prompt's buttons start and what they write to preferences. setUp gives
 * every test a new user from NewUser.start, marked not free, with coarse location granted. Each
 * test then changes preferences to call up one prompt. promptsOfTheMainScreen is the common probe:
 * it clears Robolectric's dialog record, builds a fresh GoToSleepActivity, drains the main looper
 * and joins the texts of the dialogs still showing. Because the record is cleared first, a second
 * call in the same test sees only its own launch.
 */
package com.ixnevex.drive.activities.navigation;

import static account.SignedInUser.tapDialogButton;
import static account.SignedInUser.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.LandingActivity;
import com.ixnevex.drive.activities.NewUser;
import com.ixnevex.drive.activities.onboarding.SonarExplanationActivity;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.ui.history.HistoryActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import api.SleepScoreRepository;
import account.SignedInUser;
import app.dalvinex.AppPreferences;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

/**
 * The prompts the main screens show on resume (issue 11, job 1): rating, location, invite, Do Not
 * Disturb and premium, each once; and the tracking shortcut into the steps before a night.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPromptsTest {

    private DriveApplication app;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        app = NewUser.start();
        // The assertions later read values the activities write, such as getAppOpenCount after
        // LandingActivity runs, through this preferences object.
        prefs = new SleepScoreRepository().getPreferencesRepository();
        // Tests that need a free user set this back to true themselves.
        prefs.setFreeUser(false);
        // With the permission granted, the location prompt is off by default, and only the test
        // that denies the permission expects it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the main screen and returns the texts of the dialogs it showed. */
    private String promptsOfTheMainScreen() {
        // Without this reset, dialogs from an earlier launch in the same test would still be
        // listed and their text would appear in this result.
        ShadowDialog.reset();
        Robolectric.buildActivity(GoToSleepActivity.class).setup();
        // setup runs create, start and resume, and idling the main looper then runs the work they
        // posted before the dialogs are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        // Dialogs already dismissed add nothing. The texts are joined into one string, so callers
        // test with contains, and an empty string means no prompt showed.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) shown.append(texts(d.getWindow().getDecorView()));
        return shown.toString();
    }

    @Test
    public void theThirdLaunchAsksForARatingThatOpensTheStore() throws Exception {
        prefs.setLoggedIn(true);
        prefs.setUserConsentQuestionUploaded(true);
        new SleepScoreRepository().getDatabase().consentQuestionDao().insert(new ConsentQuestion(1, "Research", true, false, true));
        // With two earlier shows recorded, this launch leaves the app open count at 3, as checked
        // below.
        prefs.setTimesShown(2);
        Robolectric.buildActivity(LandingActivity.class).setup();
        // Three seconds of main-looper time let the landing screen's delayed work finish before
        // the count is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, prefs.getAppOpenCount());

        assertTrue(promptsOfTheMainScreen().contains(app.getString(R.string.dialog_playstore_first)));
        // The first tap answers the rating prompt, and the second taps the follow-up dialog's
        // button that leads to the store.
        tapDialogButton(app.getString(R.string.yeah));
        tapDialogButton(app.getString(R.string.sure));
        assertTrue(prefs.hasRatedApp());
        // Other activities can be started on the way, so started intents are skipped until the
        // first one with ACTION_VIEW.
        Intent store = shadowOf(app).getNextStartedActivity();
        while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Once the app is rated, a new launch no longer shows the rating text.
        assertFalse(promptsOfTheMainScreen().contains(app.getString(R.string.dialog_playstore_first)));
    }

    @Test
    public void locationInviteAndDoNotDisturbPromptsShowOnce() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        prefs.setTimesShown(1);
        prefs.setFreeUser(true);
        prefs.setSessionCount(2);
        // This id is hashed into the invite link checked below.
        prefs.setUserId("user-7");

        String first = promptsOfTheMainScreen();
        // The joined text is the assertion message, so a failure shows which prompts did appear.
        assertTrue(first, first.contains("Allow location") && first.contains("Invite your friends") && first.contains("Do Not Disturb"));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The invite dialog is found by its send button, not by its text, and the click starts
            // a share intent.
            if (d.findViewById(R.id.button_send_invites) != null) d.findViewById(R.id.button_send_invites).performClick();
        }
        Intent share = shadowOf(app).getNextStartedActivity();
        StringBuilder hex = new StringBuilder();
        // The expected utm_source is the lowercase hex SHA-256 of the UTF-8 user id: each of the
        // 32 bytes becomes two digits through %02x, giving 64 characters.
        for (byte b : MessageDigest.getInstance("SHA-256").digest("user-7".getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("utm_source=" + hex));

        // A second launch straight after shows no dialog at all, so at session count 2 each of the
        // three prompts showed once.
        assertEquals("", promptsOfTheMainScreen());
        // the second invite comes after seven nights
        prefs.setSessionCount(7);
        // Only the invite's return is checked here; contains does not rule out other prompts.
        assertTrue(promptsOfTheMainScreen().contains("Invite your friends"));
    }

    @Test
    public void aFreeUserBeforeTheFirstNightIsOfferedPremiumOnce() throws Exception {
        SignedInUser.create();
        prefs.setFreeUser(true);
        // The activity is kept so its fragment manager can be polled.
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        // the plan comes back from the server, then the offer waits a second
        SignedInUser.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return home.getSupportFragmentManager().findFragmentByTag("PremiumUpgradeDialog") != null;
        });
        // The flag is cleared once the offer shows, which is what keeps it to one showing.
        assertFalse(prefs.shouldShowPremiumUpgrade());
        // The fragment's dialog is the latest one shown, and its upgrade button opens the
        // subscription screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpgradePremium).performClick();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTrackingShortcutStartsTheNightStepsOnlyOnce() {
        // Launching with this action makes the home screen start SonarExplanationActivity during
        // setup.
        Intent shortcut = new Intent(app, GoToSleepActivity.class).setAction("com.ixnevex.max.GOTO_TRACKING");
        org.robolectric.android.controller.ActivityController<GoToSleepActivity> home =
                Robolectric.buildActivity(GoToSleepActivity.class, shortcut).setup();
        assertEquals(SonarExplanationActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming runs onResume again with the same intent. No second start shows the
        // shortcut is acted on once per launch, not on every resume.
        home.pause().resume();
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
    }

    /** A finger's tap at the middle of the view, through the window as a user's touch arrives. */
    private static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left corner in window pixels, and half the size
        // is added to reach the centre. For example, a 200x80 view at (40, 1000) is tapped at
        // (140, 1040).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share the point and downTime and are 50 ms apart, so this is a short tap.
        // Sending them to the root makes the parents' hit testing and interceptors run, as they
        // would for a real touch.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view's click after ACTION_UP is posted to the looper, so the looper is drained before
        // the caller looks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartButtonAndTheBarsTabsShowTheirWordsAndTakeTaps() throws Exception {
        SignedInUser.create();
        GoToSleepActivity home = Robolectric.buildActivity(GoToSleepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();

        View start = NewUser.button(root, app.getString(R.string.gts_start_tracking));
        // A view that is found but hidden, disabled or of zero height would not take a real tap,
        // so each of these is checked before tapping.
        assertTrue(start != null && start.isShown() && start.isEnabled() && start.getHeight() > 0);
        tap(root, start);
        assertEquals(SonarExplanationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        View bar = home.findViewById(R.id.bottom_nav_view);
        int[] tabs = {R.id.bottom_navigation_tab_one, R.id.bottom_navigation_tab_two, R.id.bottom_navigation_tab_three,
                R.id.bottom_navigation_tab_four, R.id.bottom_navigation_tab_five};
        for (int id : tabs) {
            TextView tab = home.findViewById(id);
            assertTrue(tab.getText().length() > 0 && tab.isShown());
            // Each tab must be within 2 px of a fifth of the bar's width. For example, a 1080 px
            // bar gives tabs of 216 px.
            assertEquals(bar.getWidth() / 5f, tab.getWidth(), 2f);
        }
        tap(root, home.findViewById(R.id.bottom_navigation_tab_two));
        // The second tab opens the history screen.
        assertEquals(HistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
