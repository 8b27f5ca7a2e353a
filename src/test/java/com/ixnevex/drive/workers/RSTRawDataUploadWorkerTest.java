package com.ixnevex.drive.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.RSTRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The raw-data worker sends each stored record file with its CRC to the server, then removes the
 * files and the rows; with nothing stored it sends nothing and still succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class RSTRawDataUploadWorkerTest {

    /**
     * Completes a future from the Retrofit callback, or completes it exceptionally on failure. The
     * loop pumps up to 300 rounds of about 20 ms, then get allows one more second before it times
     * out.
     */
    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        // Retrofit hands its callbacks to the main looper, as on a phone
        for (int i = 0; i < 300 && !done.isDone(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        return done.get(1, TimeUnit.SECONDS);
    }

    /**
     * The inline background executor means doWork can be called on the test thread with nothing
     * queued elsewhere.
     */
    private static RSTRawDataUploadWorkManager worker(Context context) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        return new RSTRawDataUploadWorkManager(context, params);
    }

    /**
     * Files.write creates or overwrites the file, so reusing a name replaces its bytes.
     */
    private static File rawFile(Context context, String name, byte[] bytes) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** A new account signed in against the stand-in server, its tokens stored as the app keeps them. */
    private static void signIn() throws Exception {
        StandInServer.shared();
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "raw" + System.nanoTime() + "@drive.test";
        // The server must answer 200 to the registration before the login is attempted.
        Response<DriveRegisterResponse> registered = await(cb -> repository.registerWithEmail(email, "secret12", cb));
        assertEquals(200, registered.code());
        // The cast fixes the generic type to LoginResponse, so body() needs no further cast.
        LoginResponse tokens = await((Consumer<Callback<LoginResponse>>) cb -> repository.loginWithEmail(email, "secret12", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        // The expiry is the current time plus expiresIn converted from seconds to milliseconds.
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
    }

    @Test
    public void uploadsEveryRawRecordThenRemovesFilesAndRows() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        // This first run covers the case with nothing stored: it must succeed without sending
        // anything.
        RSTRawDataUploadWorkManager empty = worker(context);
        assertEquals(ListenableWorker.Result.success(), empty.doWork());

        RSTRawDataUploadWorkManager worker = worker(context);
        File first = rawFile(context, "night1.rst", new byte[]{1, 2, 3, 4});
        File second = rawFile(context, "night2.rst", "second night".getBytes());
        // Each pair is a record id and its file. The CRC32 is computed over the whole file, so the
        // stored value matches what the server will compute.
        for (Object[] r : new Object[][]{{11L, first}, {12L, second}}) {
            File f = (File) r[1];
            CRC32 crc = new CRC32();
            crc.update(Files.readAllBytes(f.toPath()));
            worker.mDriveDatabase.rstRecordDao().insert(new RSTRecord((Long) r[0], f.getName(), f.getPath(), crc.getValue()));
        }

        // Success alone is not enough: both files must be gone from disk and the record table must
        // be empty.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(worker.mDriveDatabase.rstRecordDao().getAllRecord().isEmpty());
    }

    @Test
    public void aRejectedUploadKeepsTheFileAndRowAndAsksForARetry() throws Exception {
        signIn();
        Context context = RuntimeEnvironment.getApplication();
        RSTRawDataUploadWorkManager worker = worker(context);
        File night = rawFile(context, "night3.rst", "third night".getBytes());
        // the CRC stored with the record does not match the file, so the server answers 422
        worker.mDriveDatabase.rstRecordDao().insert(new RSTRecord(13L, night.getName(), night.getPath(), 12345L));

        // Retry is returned, and the file and its row are both left in place for the next attempt.
        assertEquals(ListenableWorker.Result.retry(), worker.doWork());
        assertTrue(night.exists());
        assertEquals(1, worker.mDriveDatabase.rstRecordDao().getAllRecord().size());
    }
}
