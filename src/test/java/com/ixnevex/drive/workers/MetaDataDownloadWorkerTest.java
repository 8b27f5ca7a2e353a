package com.ixnevex.drive.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import com.ixnevex.drive.persistence.DriveDatabase;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The metadata worker downloads the consent questions, pre-sleep questions (in the server's order)
 * and sleep tips into Room.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaDataDownloadWorkerTest {

    /**
     * Turns a callback-style call into a blocking one. The callback completes a future with the
     * response or with the failure. The loop pumps the main looper up to 300 times with 20 ms
     * sleeps, about six seconds. get then waits one more second at most, and rethrows a failure
     * wrapped in an ExecutionException.
     */
    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        for (int i = 0; i < 300 && !done.isDone(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        return done.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void downloadsMetadataIntoRoom() throws Exception {
        StandInServer.shared();
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "meta" + System.nanoTime() + "@drive.test";
        // The raw Callback cast lets the generic helper be passed where a typed callback is
        // expected.
        assertEquals(200, await(cb -> repository.registerWithEmail(email, "secret12", (Callback) cb)).code());
        LoginResponse tokens = (LoginResponse) await(cb -> repository.loginWithEmail(email, "secret12", (Callback) cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        // The refresh token is stored Base64-encoded. The expiry is now plus expiresIn seconds, so
        // an expiresIn of 3600 sets it one hour ahead.
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);

        Context context = RuntimeEnvironment.getApplication();
        // Runnable::run as the background executor runs posted work inline on the test thread. The
        // task executor and the remaining arguments are null.
        MetaDataDownloadWorkManager worker = new MetaDataDownloadWorkManager(context, new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null));
        DriveDatabase db = worker.mDriveDatabase;
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        // The loop waits up to 500 × 20 ms for all four tables to fill, and needs at least two
        // poll answers before it stops.
        for (int i = 0; i < 500 && (db.consentQuestionDao().getAllConsentQuestion().isEmpty()
                || db.preSleepQuestionDao().getDisplayQuestions().isEmpty() || db.sleepTipsDao().getAllSleepTips().isEmpty()
                || db.pollAnswersDao().getAllPollAnswers().size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(db.consentQuestionDao().getAllConsentQuestion().isEmpty());
        assertFalse(db.sleepTipsDao().getAllSleepTips().isEmpty());
        // the poll and its answers, each tied to its poll
        assertEquals("No", db.pollAnswersDao().getAnswerTextById(2));
        // The first answer's parent poll id is 1.
        assertEquals(1, db.pollAnswersDao().getAllPollAnswers().get(0).getParentPollId());
        List<PreSleepQuestion> questions = db.preSleepQuestionDao().getDisplayQuestionsSorted();
        assertFalse(questions.isEmpty());
        // The sorted list must have sort orders 0, 1, 2 and so on with no gaps, so the server's
        // order is kept exactly.
        for (int i = 0; i < questions.size(); i++) assertEquals(Integer.valueOf(i), questions.get(i).getSortOrder());
    }
}
