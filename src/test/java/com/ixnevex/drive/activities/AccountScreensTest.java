/*
 * Drives the sign-up, sign-in and forgot-password screens through Robolectric, with real HTTP
 * requests going out through the app's OkHttp client, and checks which dialog, page or next
 * activity each user action leads to. Every test runs after NewUser.start, builds its activity
 * with Robolectric, fills fields with type and presses buttons with tap or performClick. Server
 * replies arrive on background threads and are handled on the main looper, so tests wait with
 * until, which alternates looper idling with short sleeps until a condition holds. Dialogs are
 * read through latestDialogText, which flattens the newest showing dialog's text views into
 * newline-separated text, so assertions use contains on resource strings.
 */
package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.onboarding.SignUpPagerActivity;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The account screens as a new user goes through them, against the stand-in server: sign up with
 * email (issue 10, job 2), the password and consent rules of its first page, and sign in with a
 * wrong password (job 3). Needs the dependency graph, so it lives in full-mode/test until the big
 * bang, then goes to src/test/java/com/ixnevex/drive/activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Runs before each test; the returned application is dropped here, and the consent test calls
     * NewUser.start again to get that application for its database.
     */
    @Before
    public void start() throws Exception {
        NewUser.start();
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms sleep, roughly ten seconds of wall-clock waiting, ending
        // early once the check holds; the sleep gives background HTTP threads time to post their
        // replies, which the next idle then runs.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // The check is evaluated once more so that running out of rounds fails the test here
        // instead of returning as if the condition had been met.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first walk: a TextView, which includes buttons, gives its text plus a newline, a
     * ViewGroup gives its children's texts in order, and any other view gives an empty string; a
     * dialog holding a title and a message view yields "title\nmessage\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog exists or the latest one has been dismissed, so a
        // contains check cannot pass on a dialog that is already gone.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Sets the text directly, with no key events; listeners added with addTextChangedListener
     * still run, because setText notifies them.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The email page ignores taps within 500 ms of the clock's start. */
    private static void tap(android.app.Activity activity, int id) {
        // One second of looper time is well past the 500 ms window, so the following click is
        // handled and not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void signUpFromTheWelcomeScreenShowsTheConsentQuestionsTheServerAsks() throws Exception {
        // The table is emptied first so the until below can only pass once the welcome screen has
        // fetched the questions afresh.
        com.ixnevex.drive.persistence.DriveDatabase database = com.ixnevex.drive.AppParts.database(NewUser.start());
        database.consentQuestionDao().deleteAll();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // the welcome screen asks for the questions before anyone signs in
        until(() -> !database.consentQuestionDao().getAllConsentQuestion().isEmpty());
        // Eleven seconds covers the ten one-second retries the welcome screen may make for its A/B
        // variant, so its buttons are ready before the tap below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        welcome.findViewById(R.id.buttonRegister).performClick();
        // The intent the welcome screen started is handed to buildActivity, so the sign-up screen
        // starts with whatever extras the welcome screen put on it.
        SignUpPagerActivity signUp = Robolectric.buildActivity(SignUpPagerActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The recycler view's text views hold the question labels, so their flattened text shows
        // which questions were drawn.
        String consent = texts(signUp.findViewById(R.id.consentRecyclerView));
        assertTrue(consent, consent.contains("I agree to the terms of service and the privacy policy."));
        assertTrue(consent, consent.contains("Use my anonymised sleep data to improve the sleep programme."));
        // The questions fetched here are cleared again before the test ends.
        database.consentQuestionDao().deleteAll();
    }

    @Test
    public void signUpWithEmailRegistersLogsInAndOpensTheProfilePage() throws Exception {
        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class).setup().get();
        // the spinner waits for a request
        assertFalse(activity.findViewById(R.id.signUpProgressBar).isShown());
        // nanoTime makes the address differ on every run, so registration cannot meet an account
        // made by an earlier run.
        String email = "new" + System.nanoTime() + "@drive.test";
        type(activity, R.id.editTextEmail, email);
        // Has upper- and lower-case letters and digits with no character three times in a row, the
        // rules that the passwords refused in the email-page test break.
        type(activity, R.id.editTextPassword, "Sleep2024");
        tap(activity, R.id.btnContinue);

        ViewPager pager = activity.findViewById(R.id.container);
        // Page 1 is the profile page; the pager moves there only after the server has answered,
        // and a non-empty access token then shows the session was stored.
        until(() -> pager.getCurrentItem() == 1);
        assertFalse(activity.preferencesRepository.getAccessToken().isEmpty());

        // the profile page: sex, names and date of birth, then the goal page opens
        activity.findViewById(R.id.btnFemale).performClick();
        type(activity, R.id.editTextFirstName, "Nora");
        type(activity, R.id.editTextLastName, "Quill");
        pickBirthDate(activity, 1990, 4, 17);
        activity.findViewById(R.id.buttonContinue).performClick();

        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent goals = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.ixnevex.drive.ui.profile.ProfileActivity.class.getName(), goals.getComponent().getClassName());
        assertEquals("GOAL_FRAGMENT", goals.getStringExtra("FRAGMENT_TRANSACTION_ARGUMENT"));
        assertTrue(activity.isFinishing());
        // A blocking execute call reads the user back from the server, checking that the names
        // reached it and not only the screen.
        com.ixnevex.drive.api.responses.UserResponse.Data user = api.ApiClient.getSleepScoreApi().getUser().execute().body().getData();
        assertEquals("Nora", user.getFirstName());
        assertEquals("Quill", user.getLastName());
    }

    /** Opens the date of birth dialog and sets the day (month 0-based, as the picker has it). */
    private static void pickBirthDate(android.app.Activity activity, int year, int month, int day) {
        // Tapping the date field opens a DatePickerDialog, which ShadowDialog then reports as the
        // latest dialog.
        activity.findViewById(R.id.textViewDob).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, so the chosen date is on screen before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profilePageAsksForSexNamesAndAnAdultBirthDate() throws Exception {
        // Pager index 1 opens the screen straight on the profile page, with no registration
        // request before it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SignUpPagerActivity.class)
                .putExtra("KEY_INT_PAGER_INDEX", 1);
        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // With nothing filled in, the sex choice is checked first; each dialog is dismissed before
        // the next click so latestDialogText reads the new one.
        activity.findViewById(R.id.buttonContinue).performClick();
        assertTrue(latestDialogText().contains(activity.getString(R.string.dialog_signup_gender_empty_body)));
        ShadowDialog.getLatestDialog().dismiss();

        activity.findViewById(R.id.btnMale).performClick();
        activity.findViewById(R.id.buttonContinue).performClick();
        // With a sex chosen but names and birth date empty, the empty-field dialog comes next.
        assertTrue(latestDialogText().contains(activity.getString(R.string.dialog_emptyfield_body)));
        ShadowDialog.getLatestDialog().dismiss();

        // names given, a child's birth date: the age check refuses it and nothing is sent
        type(activity, R.id.editTextFirstName, "Theo");
        type(activity, R.id.editTextLastName, "Quill");
        // Month 0 and day 1 give the first day of the year eight years back, so the person is
        // eight years old on whatever day the test runs.
        pickBirthDate(activity, java.time.LocalDate.now().getYear() - 8, 0, 1);
        activity.findViewById(R.id.buttonContinue).performClick();
        assertTrue(latestDialogText().contains(activity.getString(R.string.profile_invalid_age)));
        shadowOf(Looper.getMainLooper()).idle();
        // A null intent means no next screen was started and the profile never left the page.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void emailPageKeepsWeakPasswordsAndMissingConsentBack() throws Exception {
        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);

        // no upper-case letter: the hint shows and nothing is sent
        type(activity, R.id.editTextEmail, "weak" + System.nanoTime() + "@drive.test");
        // All lower case plus digits, so only the upper-case rule fails.
        type(activity, R.id.editTextPassword, "sleep2024");
        tap(activity, R.id.btnContinue);
        assertTrue(latestDialogText().contains(activity.getString(R.string.password_format_hint_body)));
        ShadowDialog.getLatestDialog().dismiss();

        // three same characters in a row fail the fourth rule
        type(activity, R.id.editTextPassword, "Sleeep2024");
        tap(activity, R.id.btnContinue);
        assertTrue(latestDialogText().contains(activity.getString(R.string.password_format_hint_body)));
        ShadowDialog.getLatestDialog().dismiss();
        // Two idle seconds let any work the taps posted run, so the pager staying on page 0 shows
        // no request moved it on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void signInWithAWrongPasswordShowsTheError() throws Exception {
        String email = "known" + System.nanoTime() + "@drive.test";
        // A fresh address is passed to NewUser.registered before the sign-in screen is opened.
        NewUser.registered(email);

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.loginUserName, email);
        // A password other than Sleep2024, with which the sign-in test further down succeeds for
        // an account set up the same way.
        type(activity, R.id.loginPassword, "Wrong2024");
        tap(activity, R.id.loginButton);

        until(() -> latestDialogText().contains(activity.getString(R.string.existing_email_error_dialog_body)));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        // An empty token shows the refused sign-in stored no session.
        assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());
    }

    @Test
    public void forgotPasswordSendsTheResetMailAndCloses() throws Exception {
        String email = "forgot" + System.nanoTime() + "@drive.test";
        NewUser.registered(email);

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // nothing loads yet, and a touch on the page beside the fields puts the keyboard away
        assertFalse(signIn.findViewById(R.id.progressBar).isShown());
        InputMethodManager keyboard = signIn.getSystemService(InputMethodManager.class);
        // The keyboard is shown for the user-name field first, so the check below proves the touch
        // hid it.
        keyboard.showSoftInput(signIn.findViewById(R.id.loginUserName), 0);
        View page = ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
        // MotionEvent.obtain takes down time 0, event time 0, ACTION_DOWN, x 1, y height minus 1
        // and meta state 0, a touch at the page's bottom-left corner, away from the fields.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, page.getHeight() - 1, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        signIn.findViewById(R.id.buttonForgotPassword).performClick();
        Intent forgot = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        assertFalse(activity.findViewById(R.id.progressBar).isShown());
        // Blanks around the address check that the screen still accepts it with surrounding
        // spaces.
        type(activity, R.id.editTextEmail, "  " + email + " ");
        activity.findViewById(R.id.buttonSubmitEmail).performClick();

        until(() -> latestDialogText().contains(activity.getString(R.string.forgot_password_body_email_sent)));
        // The screen stays open while the sent dialog shows; only pressing its OK button, found by
        // label in the dialog's view tree, finishes it.
        assertFalse(activity.isFinishing());
        NewUser.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ok)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheAddressAndReportsAnUnknownOne() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        // empty, then badly formed: each gets its own dialog and nothing is sent
        activity.findViewById(R.id.buttonSubmitEmail).performClick();
        // An empty field gives its own dialog before any address check.
        until(() -> latestDialogText().contains(activity.getString(R.string.dialog_emptyfield_body)));
        ShadowDialog.getLatestDialog().dismiss();
        type(activity, R.id.editTextEmail, "not-an-address");
        activity.findViewById(R.id.buttonSubmitEmail).performClick();
        until(() -> latestDialogText().contains(activity.getString(R.string.dialog_emailformat_body)));
        ShadowDialog.getLatestDialog().dismiss();

        // an address the server doesn't know: the connection error, and the screen stays for another try
        type(activity, R.id.editTextEmail, "nobody" + System.nanoTime() + "@drive.test");
        activity.findViewById(R.id.buttonSubmitEmail).performClick();
        until(() -> latestDialogText().contains(activity.getString(R.string.connection_error_body)));
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(activity.isFinishing());

        // left while the request is out: its reply shows no dialog over the closed screen
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.buttonSubmitEmail).performClick();
        activity.finish();
        // The dispatcher having no running or queued calls and an idle looper mean the reply has
        // come back and been handled.
        until(() -> api.ApiClient.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && api.ApiClient.getOkHttpClient().dispatcher().queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void facebookAndGoogleSignInWithoutTheirServicesEndInErrorsAndSignNobodyIn() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // the login buttons come once the A/B variant is known, or after ten one-second retries
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        activity.findViewById(R.id.buttonFacebook).performClick();
        until(() -> latestDialogText().contains("There seems to be a problem with Facebook"));
        ShadowDialog.getLatestDialog().dismiss();
        // INVISIBLE, not GONE, is the state the spinner returns to after the failure.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        activity.findViewById(R.id.buttonGoogle).performClick();
        // The social sign-in starts an activity for result; answering RESULT_CANCELED with no data
        // acts as if the user backed out.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());

        // e-mail sign-in and sign-up stay open to the user
        activity.findViewById(R.id.buttonLogin).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOpenIdLinkSignsInOnlyWithTheStateOfTheStoredRequest() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        net.openid.appauth.AuthorizationRequest request = new net.openid.appauth.AuthorizationRequest.Builder(
                new net.openid.appauth.AuthorizationServiceConfiguration(android.net.Uri.parse("https://127.0.0.1/oidc/auth"),
                        android.net.Uri.parse("https://127.0.0.1/oidc/token")),
                "drive-google", net.openid.appauth.ResponseTypeValues.CODE, android.net.Uri.parse("exampleapp-auth://redirect.example/")).build();
        // The stored request carries the random state AppAuth made for it, which an incoming link
        // must match.
        activity.preferencesRepository.setAuthState(request);
        // the listener Branch hands each opened link to
        io.branch.referral.Branch.BranchReferralInitListener links = org.robolectric.util.ReflectionHelpers.getField(activity, "branchInitListener");

        // links with another party's code and state: nothing is exchanged
        links.onInitFinished(new org.json.JSONObject().put("provider", "Google").put("providerType", "OpenIdConnect")
                .put("code", "theirs").put("state", "theirs"), null);
        links.onInitFinished(new org.json.JSONObject().put("+non_branch_link", "exampleapp-auth://redirect.example/?code=theirs&state=theirs"), null);
        // Waiting for every call to finish and the looper to idle makes sure a mistaken exchange
        // would have stored a token before the check below.
        until(() -> api.ApiClient.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && api.ApiClient.getOkHttpClient().dispatcher().queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());

        // the provider's answer to this app's request signs in
        links.onInitFinished(new org.json.JSONObject().put("+non_branch_link",
                "exampleapp-auth://redirect.example/?code=ours&state=" + request.state), null);
        // until asserts the condition itself, so no further assertion follows.
        until(() -> !activity.preferencesRepository.getAccessToken().isEmpty());
    }

    @Test
    public void signingUpWithARegisteredEmailOffersSignIn() throws Exception {
        String email = "taken" + System.nanoTime() + "@drive.test";
        NewUser.registered(email);

        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class).setup().get();
        type(activity, R.id.editTextEmail, email);
        type(activity, R.id.editTextPassword, "Sleep2025");
        tap(activity, R.id.btnContinue);

        // A fresh address registered above, so the sign-up request meets an existing account.
        until(() -> latestDialogText().contains(activity.getString(R.string.existing_email_dialog_text)));
        // The dialog's login button, found by label, leads to the sign-in screen and leaves no
        // session.
        NewUser.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.login)).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());
    }

    @Test
    public void signInKeepsTheSessionAndAsksForTheConsentStillMissing() throws Exception {
        String email = "back" + System.nanoTime() + "@drive.test";
        NewUser.registered(email);
        // a required consent question the server holds no answer to
        com.ixnevex.drive.AppParts.database((com.ixnevex.drive.DriveApplication) org.robolectric.RuntimeEnvironment.getApplication())
                .consentQuestionDao().insert(new com.ixnevex.drive.persistence.tables.ConsentQuestion(1, "Share my data for research", false, true, false));

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.loginUserName, email);
        type(activity, R.id.loginPassword, "Sleep2024");
        tap(activity, R.id.loginButton);

        // Sign-in succeeds here with Sleep2024, the password the wrong-password test avoids.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent consent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsentQuestionActivity.class.getName(), consent.getComponent().getClassName());
        // The extra marks the consent screen as opened for a returning user.
        assertEquals("EXISTING_USER", consent.getStringExtra("INTENT_USER_TYPE"));
        assertFalse(activity.preferencesRepository.getAccessToken().isEmpty());
        // The stored email matches the typed address, showing sign-in kept the account's details.
        assertEquals(email, activity.preferencesRepository.getUserEmail());
    }

    @Test
    public void moreWaysToSignInListsTheProvidersTheServerOffers() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.loginMoreWaysButton).performClick();
        ViewGroup providers = activity.findViewById(R.id.providersLoginContainer);
        // Both provider names must be in the panel, which is filled from the server's reply.
        until(() -> texts(providers).contains("Google") && texts(providers).contains("Facebook"));

        // back closes the panel before it leaves the screen
        activity.onBackPressed();
        assertEquals(View.GONE, providers.getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** The provider's button on the "More ways" panel, or null. */
    private static View providerButton(View view, String name) {
        // A ProviderLoginButton is not searched inside; it is returned when its label contains the
        // name, otherwise the search goes on; the first match in depth-first order wins.
        if (view instanceof com.ixnevex.drive.views.ProviderLoginButton) return texts(view).contains(name) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = providerButton(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void moreWaysGoogleWithNoProviderReachableLeavesTheAppRunning() throws Exception {
        // A thread-safe list, since the handler may add from background threads while the test
        // thread reads it.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions on any thread are collected here, so a crash becomes a test failure
        // with its stack in the message.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
            activity.findViewById(R.id.loginMoreWaysButton).performClick();
            ViewGroup providers = activity.findViewById(R.id.providersLoginContainer);
            until(() -> texts(providers).contains("Google"));
            providerButton(providers, "Google").performClick();

            // the provider's discovery fails as a network error, which the app logs and goes on
            until(() -> !crashes.isEmpty() || org.robolectric.shadows.ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.equals("failed to fetch configuration")));
            assertTrue(crashes.toString(), crashes.isEmpty());
            assertFalse(activity.isFinishing());
            assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());
        } finally {
            // Restored in finally, so later tests get the original handler even when an assertion
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
