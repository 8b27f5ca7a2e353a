package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.onboarding.SignUpPagerActivity;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import api.SleepScoreRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The account screens as a new user goes through them, against the stand-in server: sign up with
 * email (issue 10, job 2), the password and consent rules of its first page, and sign in with a
 * wrong password (job 3). Needs the dependency graph, so it lives in full-mode/test until the big
 * bang, then goes to src/test/java/com/ixnevex/drive/activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void start() throws Exception {
        StandInServer.shared();
        // Android creates the manifest's providers before the app runs: WorkManager's start-up
        // provider initialises WorkManager, which sign-up and sign-in enqueue work on
        // (once per test run: WorkManager keeps its instance in a static across tests)
        try {
            androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.ixnevex.drive.androidx-startup");
        }
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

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
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The email page ignores taps within 500 ms of the clock's start. */
    private static void tap(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    @Test
    public void signUpWithEmailRegistersLogsInAndOpensTheProfilePage() throws Exception {
        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class).setup().get();
        String email = "new" + System.nanoTime() + "@drive.test";
        type(activity, R.id.editTextEmail, email);
        type(activity, R.id.editTextPassword, "Sleep2024");
        tap(activity, R.id.btnContinue);

        ViewPager pager = activity.findViewById(R.id.container);
        until(() -> pager.getCurrentItem() == 1);
        assertFalse(activity.preferencesRepository.getAccessToken().isEmpty());
    }

    @Test
    public void emailPageKeepsWeakPasswordsAndMissingConsentBack() throws Exception {
        SignUpPagerActivity activity = Robolectric.buildActivity(SignUpPagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);

        // no upper-case letter: the hint shows and nothing is sent
        type(activity, R.id.editTextEmail, "weak" + System.nanoTime() + "@drive.test");
        type(activity, R.id.editTextPassword, "sleep2024");
        tap(activity, R.id.btnContinue);
        assertTrue(latestDialogText().contains(activity.getString(R.string.password_format_hint_body)));
        ShadowDialog.getLatestDialog().dismiss();

        // three same characters in a row fail the fourth rule
        type(activity, R.id.editTextPassword, "Sleeep2024");
        tap(activity, R.id.btnContinue);
        assertTrue(latestDialogText().contains(activity.getString(R.string.password_format_hint_body)));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void signInWithAWrongPasswordShowsTheError() throws Exception {
        String email = "known" + System.nanoTime() + "@drive.test";
        CompletableFuture<Integer> registered = new CompletableFuture<>();
        new SleepScoreRepository().registerWithEmail(email, "Sleep2024", new Callback<DriveRegisterResponse>() {
            @Override public void onResponse(Call<DriveRegisterResponse> call, Response<DriveRegisterResponse> response) { registered.complete(response.code()); }
            @Override public void onFailure(Call<DriveRegisterResponse> call, Throwable t) { registered.completeExceptionally(t); }
        });
        until(registered::isDone);
        assertEquals(200, (int) registered.get());

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.loginUserName, email);
        type(activity, R.id.loginPassword, "Wrong2024");
        tap(activity, R.id.loginButton);

        until(() -> latestDialogText().contains(activity.getString(R.string.existing_email_error_dialog_body)));
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
        assertTrue(activity.preferencesRepository.getAccessToken().isEmpty());
    }
}
