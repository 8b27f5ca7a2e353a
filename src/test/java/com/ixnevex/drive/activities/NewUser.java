package com.ixnevex.drive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.drive.AppParts;
import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;

import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.SleepScoreRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/** What the account and onboarding tests share: the app's start, a signed-in user, waiting for replies. */
public final class NewUser {

    private NewUser() {
    }

    /** The stand-in server, and the app's process with WorkManager started (once per run). */
    public static DriveApplication start() throws Exception {
        StandInServer.shared();
        DriveApplication app = (DriveApplication) RuntimeEnvironment.getApplication();
        account.SignedInUser.startProcess(app);
        // work an earlier test left behind would write into this test's database: an app
        // process starts without it
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(app);
        work.cancelAllWork();
        androidx.work.WorkQuery running = androidx.work.WorkQuery.Builder
                .fromStates(java.util.Arrays.asList(androidx.work.WorkInfo.State.RUNNING, androidx.work.WorkInfo.State.ENQUEUED)).build();
        until(() -> {
            try {
                return work.getWorkInfos(running).get().isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        return app;
    }

    /** Registers the account on the stand-in server, as the sign-up page does. */
    public static void registered(String email) throws Exception {
        CompletableFuture<Integer> registered = new CompletableFuture<>();
        new SleepScoreRepository().registerWithEmail(email, "Sleep2024", new Callback<DriveRegisterResponse>() {
            @Override public void onResponse(Call<DriveRegisterResponse> call, Response<DriveRegisterResponse> response) { registered.complete(response.code()); }
            @Override public void onFailure(Call<DriveRegisterResponse> call, Throwable t) { registered.completeExceptionally(t); }
        });
        until(registered::isDone);
        assertEquals(200, (int) registered.get());
    }

    /** Registers a fresh account on the stand-in server and keeps its tokens as the sign-in screen does. */
    public static String signedIn(DriveApplication app) throws Exception {
        String email = "user" + System.nanoTime() + "@drive.test";
        registered(email);
        CompletableFuture<LoginResponse> login = new CompletableFuture<>();
        new SleepScoreRepository().loginWithEmail(email, "Sleep2024", new Callback<LoginResponse>() {
            @Override public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) { login.complete(response.body()); }
            @Override public void onFailure(Call<LoginResponse> call, Throwable t) { login.completeExceptionally(t); }
        });
        until(login::isDone);
        LoginResponse tokens = login.get();
        AppParts.preferences(app).setAccessToken(tokens.getAccessToken());
        AppParts.preferences(app).setUserId(tokens.getUserId());
        AppParts.preferences(app).setLoggedIn(true);
        return email;
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The button showing the given text, or null. */
    public static View button(View view, String text) {
        if (view instanceof android.widget.Button) return text.contentEquals(((TextView) view).getText()) ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextStarted(DriveApplication app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Skips started activities until the named one; fails when it was not started. */
    public static Intent started(DriveApplication app, Class<?> activity) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) return next;
        }
        throw new AssertionError(activity.getSimpleName() + " was not started");
    }
}
