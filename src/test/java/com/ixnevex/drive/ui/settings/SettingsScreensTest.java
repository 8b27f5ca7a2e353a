/*
 * Drives the settings screen through Robolectric as a signed-in user would, then checks what each
 * tap leads to. Each test opens SettingsActivity and taps only views that are shown and enabled.
 * It then checks which activity was started, which fragment fills the fragment container, or what
 * the server and the stored preferences hold. Every helper runs the main looper's queued work
 * before it returns, so the asserts after a tap see its effects. Started activities are read from
 * one app-wide queue that each read empties as it goes. Work that reaches the server finishes
 * later and is awaited with until.
 */
package com.ixnevex.drive.ui.settings;

import static account.SignedInUser.texts;
import static account.SignedInUser.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.ConsentQuestionActivity;
import com.ixnevex.drive.activities.ProfileActivity;
import com.ixnevex.drive.activities.ProfileCompletionActivity;
import com.ixnevex.drive.activities.SettingsExtraActivity;
import com.ixnevex.drive.activities.SleepScheduleActivity;
import com.ixnevex.drive.activities.TrackingTutorialActivity;
import com.ixnevex.drive.activities.WelcomeActivity;
import com.ixnevex.drive.ui.developer.DeveloperSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import account.MyAccountFragment;
import account.SignedInUser;
import app.session.CurrentPlanFragment;
import standin.StandInServer;
import tortavex.TortaVexFragment;
import ui.deleteaccount.DeleteAccountFragment;
import ui.deleteaccount.DeleteAccountFragment2;

/**
 * The settings screen as a signed-in user reaches it: log out from My account, the delete-account
 * survey and deletion, the current plan and the participation report, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * setup() takes the activity through create, start and resume, and the idle after it runs the
     * work those steps posted, such as the first fragment transaction, so the menu exists before
     * any tap.
     */
    private static SettingsActivity openSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Idles first so that pending fragment transactions commit before the lookup; otherwise the
     * fragment that was there before the last tap could be returned.
     */
    private static Fragment shown(SettingsActivity settings) {
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the view as a user can: only when it is shown and enabled. */
    private static void tap(SettingsActivity settings, int id) {
        View view = settings.findViewById(id);
        assertTrue("a user can't tap " + view, view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the menu row that reads this word, as a user finds it. */
    private static void tapRow(SettingsActivity settings, int word) {
        // Rows are found by their localized label rather than by id, so the test follows the text
        // a user reads.
        View view = find(settings.findViewById(R.id.fragment_container), settings.getString(word));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // find also matches hidden views, so visibility is checked only here, on the row that will
        // take the click.
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * word, or null if none does; contentEquals compares against the CharSequence, so styled text
     * still matches.
     */
    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup skips
        // the loop and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** The next activity started anywhere in the app that is of this class, or null. */
    private static Intent started(Class<?> activity) {
        // getNextStartedActivity removes each intent it returns, so intents of other classes
        // passed over here are gone for later calls; implicit intents with no component are
        // skipped as well.
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** The next activity started anywhere in the app, or null. */
    private static Intent next() {
        // Consumes the intent like started() does, but it also returns implicit intents such as
        // shares and choosers, which carry no component.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void menuOpensTheLegalAndHelpPagesTheInviteTheBugReportAndTheDeveloperMenu() throws Exception {
        SignedInUser user = SignedInUser.create();
        // the developer menu shows for internal accounts
        user.prefs.setUserEmail("tester@internal.example");
        SettingsActivity settings = openSettings();
        // Empties the queue of whatever opening the screen launched, so the reads below see only
        // intents caused by the taps.
        while (next() != null) { }

        tap(settings, R.id.settings_terms_of_service_button_container);
        // started() returns null when no SettingsExtraActivity was started since the last read,
        // which fails here with a NullPointerException.
        assertTrue(started(SettingsExtraActivity.class).getStringExtra("web_url").endsWith("/legal/nightwell-terms-of-service"));
        tap(settings, R.id.settings_privacy_policy_button_container);
        assertTrue(started(SettingsExtraActivity.class).getStringExtra("web_url").endsWith("/legal/privacy-policy"));
        tap(settings, R.id.settings_faqs_button_container);
        Intent faq = started(SettingsExtraActivity.class);
        assertEquals(settings.getString(R.string.faqs), faq.getStringExtra("title"));

        // invite friends: the dialog's send button shares the invitation
        tap(settings, R.id.resume_session_button);
        // The latest dialog is the invite dialog that the tap just above opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_send_invites).performClick();
        // next() is used rather than started() because the share intent has no component.
        Intent invite = next();
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).contains("utm_campaign=NightwellInvite"));

        // customer support: a bug report goes out as an email through the chooser
        tap(settings, R.id.settings_customer_support_button_container);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real email intent in EXTRA_INTENT, so the recipient is read from
        // the inner intent.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@company.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // the sonar demo asks for the missing profile first
        tap(settings, R.id.settings_sonar_demo_button_container);
        assertNotNull(started(ProfileCompletionActivity.class));

        assertEquals(View.VISIBLE, settings.findViewById(R.id.settings_developer_menu_button_container).getVisibility());
        tap(settings, R.id.settings_developer_menu_button_container);
        assertNotNull(started(DeveloperSettingsActivity.class));
    }

    @Test
    public void rowsOpenTheSleepScheduleTheTutorialTheSleepProfileTheMedicalDisclaimerAndTheReflections() throws Exception {
        SignedInUser.create();
        SettingsActivity settings = openSettings();
        // Empties the start queue, as in the test above, so each started() below matches only its
        // own row's intent.
        while (next() != null) { }
        // the plan row: the free plan's name, its description under it
        View menu = settings.findViewById(R.id.fragment_container);
        // The plan's text appears only after the server answers, so the test waits before
        // measuring.
        until(() -> find(menu, "Free plan") != null);
        int[] name = new int[2], description = new int[2];
        find(menu, "Basic").getLocationInWindow(name);
        find(menu, "Free plan").getLocationInWindow(description);
        // The description must start at or below the name's bottom edge; for example, a name at y
        // 100 that is 40 high needs the description at y 140 or lower, so text beside or over the
        // name fails.
        assertTrue(description[1] >= name[1] + find(menu, "Basic").getHeight());

        tapRow(settings, R.string.settings_row_sleep_schedule);
        assertNotNull(started(SleepScheduleActivity.class));
        tapRow(settings, R.string.settings_row_how_to_use);
        assertNotNull(started(TrackingTutorialActivity.class));
        tapRow(settings, R.string.settings_row_my_sleep_profile);
        assertNotNull(started(ProfileActivity.class));
        tapRow(settings, R.string.settings_row_attribution);
        // The disclaimer opens as a dialog instead of an activity, so its text is read from the
        // latest dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(settings.getString(R.string.settings_disclaimer_text)));
        tapRow(settings, R.string.settings_row_daily_reflections);
        // This row swaps the fragment in the container instead of starting an activity.
        assertTrue(shown(settings) instanceof DriveSettingsFragment);
    }

    @Test
    public void myAccountOpensConsentsAndProfileAndLogOutReturnsToWelcome() throws Exception {
        SignedInUser user = SignedInUser.create();
        // as signing in keeps it
        user.prefs.setUserEmail(user.email);
        SettingsActivity settings = openSettings();

        tap(settings, R.id.settings_my_account_button_container);
        Fragment account = shown(settings);
        assertTrue(account instanceof MyAccountFragment);
        // the account's initial and e-mail, as its model holds them
        String shown = texts(account.getView());
        assertTrue(shown, shown.startsWith(user.email.charAt(0) + "\n" + user.email + "\n"));
        tap(settings, R.id.email_container);
        // The consent screen is told through this extra that it was opened from settings.
        assertEquals("SETTINGS", started(ConsentQuestionActivity.class).getStringExtra("INTENT_USER_TYPE"));
        tap(settings, R.id.subscription_container);
        assertNotNull(started(ProfileCompletionActivity.class));

        tap(settings, R.id.logout_button);
        // Logging out waits for the confirmation dialog; tapping yes is what ends the session.
        SignedInUser.tapDialogButton(settings.getString(R.string.yes));

        assertTrue(settings.isFinishing());
        // Logging out empties the stored access token, in addition to finishing the screen and
        // opening welcome.
        assertTrue(user.prefs.getAccessToken().isEmpty());
        assertNotNull(started(WelcomeActivity.class));
    }

    @Test
    public void deleteAccountSendsTheSurveyDeletesOnTheServerAndReturnsToWelcome() throws Exception {
        SignedInUser user = SignedInUser.create();
        // The shared server lets the test read the survey feedback that the screen sent.
        StandInServer server = StandInServer.shared();
        SettingsActivity settings = openSettings();

        tap(settings, R.id.battery_button);
        assertTrue(shown(settings) instanceof DeleteAccountFragment);
        // Submit starts disabled and is enabled only once a reason is chosen.
        assertFalse(settings.findViewById(R.id.btn_delete_account_survey_submit).isEnabled());
        tap(settings, R.id.rb_delete_account_reason_two);
        // nanoTime makes the feedback unique, so the match below cannot hit feedback left on the
        // shared server by another run.
        String feedback = "Too many alarms " + System.nanoTime();
        EditText feedbackField = settings.findViewById(R.id.et_delete_account_survey_feedback);
        assertTrue(feedbackField.isShown());
        feedbackField.setText(feedback);
        tap(settings, R.id.btn_delete_account_survey_submit);
        String reason = settings.getString(R.string.delete_account_reason_two);
        // Waits until one feedback entry holds both the typed text and the chosen reason's label,
        // which shows they were sent together.
        until(() -> server.feedback().stream().anyMatch(f -> f.toString().contains(feedback) && f.toString().contains(reason)));
        assertTrue(shown(settings) instanceof DeleteAccountFragment2);

        // the first tap arms the deletion; only the exact typed word enables the second
        View delete = settings.findViewById(R.id.delete_account_button);
        EditText confirmation = settings.findViewById(R.id.fragment_delete_account_confirmation_edit_text);
        // The first click only arms the deletion and disables the button until the word is typed.
        delete.performClick();
        assertFalse(delete.isEnabled());
        // The lowercased word keeps the button disabled, because the match is case-sensitive.
        confirmation.setText(settings.getString(R.string.delete_account_matcher_delete).toLowerCase());
        assertFalse(delete.isEnabled());
        confirmation.setText(settings.getString(R.string.delete_account_matcher_delete));
        assertTrue(delete.isEnabled());
        delete.performClick();

        // Deletion goes to the server first, so the test waits for the screen to finish.
        until(settings::isFinishing);
        Intent welcome = started(WelcomeActivity.class);
        assertTrue(welcome.getBooleanExtra("IS_ACCOUNT_DELETED", false));
        assertTrue(user.prefs.getAccessToken().isEmpty());
        // The old credentials no longer sign in, which shows the account was removed on the server
        // and not just signed out locally.
        assertNotEquals(200, SignedInUser.login(user.email, user.password).code());
        // the welcome screen tells the user the account is gone
        WelcomeActivity welcomeScreen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment deleted = (androidx.fragment.app.DialogFragment) welcomeScreen.getSupportFragmentManager().findFragmentByTag("AccountDeletedDialogTag");
        assertTrue(texts(deleted.getDialog().getWindow().getDecorView()).startsWith(settings.getString(R.string.account_deleted_title)));
    }

    @Test
    public void currentPlanShowsTheSubscriptionTheServerHolds() throws Exception {
        SignedInUser user = SignedInUser.create();
        // an annual plan bought on Play and acknowledged by the server
        assertEquals(200, user.call("POST", "api/subscription",
                "{\"Data\":{\"AppStorePlanToken\":\"com.ixnevex.drive.android.subscription.annual.autorenewing.trial\",\"AppStoreUserToken\":\"play-token-1\"}}"));
        // Acknowledges the purchase through the same token that the subscription call used.
        assertEquals(200, user.call("POST", "api/subscription/acknowledge", "{\"Data\":{\"PurchaseToken\":\"play-token-1\"}}"));
        // the menu offers the plan once the settings screen has stored the user's premium state
        SettingsActivity first = openSettings();
        // The settings screen stores the premium state after it loads; this first instance exists
        // only to wait for that.
        until(() -> user.prefs.isPremiumUser());
        // The screen is opened a second time so that the menu is built with premium stored, which
        // is when it offers the plan row.
        first.finish();

        SettingsActivity settings = openSettings();
        tapRow(settings, R.string.settings_row_plan);
        Fragment plan = shown(settings);
        assertTrue(plan instanceof CurrentPlanFragment);
        // The plan's name appears once the server's subscription has loaded into the fragment.
        until(() -> texts(plan.getView()).contains("Premium Annual"));
    }

    @Test
    public void participationReportCountsTrackedNightsAndOffersTheReportFrom36() throws Exception {
        SignedInUser user = SignedInUser.create();
        // a premium plan with the reimbursable feature, redeemed with a promo code
        assertEquals(200, user.call("POST", "api/promo/exchange", "{\"Data\":{\"Code\":\"SLEEPWELL\",\"OfferId\":101}}"));
        // 30 nights is below the goal of 36, so the report shows progress and not the request
        // button.
        user.trackNights(30);
        SettingsActivity settings = openSettings();

        tap(settings, R.id.settings_participation_report_button_container);
        Fragment report = shown(settings);
        assertTrue(report instanceof TortaVexFragment);
        // The progress text is the format string filled in with the 30 tracked nights.
        until(() -> texts(report.getView()).contains(settings.getString(R.string.participation_report_x_of_36_nights, 30)));
        assertTrue(texts(report.getView()).contains(settings.getString(R.string.participation_report_more_nights_needed)));
        // GONE, not just disabled, while fewer than 36 nights are tracked.
        assertEquals(View.GONE, report.getView().findViewById(R.id.participation_report_request_report_button).getVisibility());

        // 37 nights are tracked, but the check below expects 36, so the count shown stops at the
        // goal.
        user.trackNights(37);
        // Going back and reopening builds a new fragment that loads the new count; the open one
        // would keep showing 30.
        tap(settings, R.id.back_button);
        tap(settings, R.id.settings_participation_report_button_container);
        Fragment full = shown(settings);
        until(() -> texts(full.getView()).contains(settings.getString(R.string.participation_report_congratulations)));
        assertTrue(texts(full.getView()).contains(settings.getString(R.string.participation_report_x_of_36_nights, 36)));
        full.getView().findViewById(R.id.participation_report_request_report_button).performClick();
        // The request dialog is a fragment, so it is found by its tag once the button's work has
        // run.
        until(() -> settings.getSupportFragmentManager().findFragmentByTag("RequestTortaVexDialog") != null);
    }
}
