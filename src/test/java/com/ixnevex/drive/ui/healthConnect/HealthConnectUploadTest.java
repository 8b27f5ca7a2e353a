package com.ixnevex.drive.ui.healthConnect;

import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.SleepStageRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import api.ApiClient;
import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnevex.drive.R;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.services.BYODUploadDataForegroundService;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import kotlin.Pair;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.HealthConnectProvider;
import standin.StandInServer;

/**
 * Health Connect import: the user allows the app to read sleep on the permission screen, and the
 * upload worker it queues sends last night from Health Connect to the event hub the backend hands
 * out.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthConnectUploadTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final HealthConnectProvider provider = HealthConnectProvider.getShared();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // Android names the app's process after its package; Robolectric leaves the name unset,
        // and WorkManager then takes this for a secondary process and runs no work.
        context.getApplicationInfo().processName = context.getPackageName();
        // WorkManager keeps one instance in a static, made by whichever test ran first with that
        // test's application: this test's application gets one of its own.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        PackageInfo healthConnect = new PackageInfo();
        healthConnect.packageName = HealthConnectProvider.PACKAGE_NAME;
        healthConnect.applicationInfo = new ApplicationInfo();
        healthConnect.applicationInfo.packageName = HealthConnectProvider.PACKAGE_NAME;
        shadowOf(context.getPackageManager()).installPackage(healthConnect);
        signIn();
    }

    @After
    public void clearProvider() {
        provider.clear();
        WorkManagerImpl.setDelegate(null);
    }

    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        return done.get(30, TimeUnit.SECONDS);
    }

    /** A new account, signed in as the sign-in screen leaves it. */
    private void signIn() throws Exception {
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "sleeper" + System.nanoTime() + "@drive.test";
        assertEquals(200, await((Callback<DriveRegisterResponse> cb) -> repository.registerWithEmail(email, "secret12", cb)).code());
        LoginResponse tokens = await((Callback<LoginResponse> cb) -> repository.loginWithEmail(email, "secret12", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
    }

    @Test
    public void allowedNightIsUploadedToTheEventHub() throws Exception {
        Instant bed = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(1, ChronoUnit.DAYS).plus(22, ChronoUnit.HOURS);
        Metadata watch = new Metadata("night" + System.nanoTime(), new DataOrigin("com.example.watch"), bed, null, 0, null);
        provider.insert(new SleepSessionRecord(bed, ZoneOffset.UTC, bed.plus(8, ChronoUnit.HOURS), ZoneOffset.UTC, null, null, watch));
        provider.insert(
                new SleepStageRecord(bed, ZoneOffset.UTC, bed.plus(3, ChronoUnit.HOURS), ZoneOffset.UTC, 4, watch),
                new SleepStageRecord(bed.plus(3, ChronoUnit.HOURS), ZoneOffset.UTC, bed.plus(8, ChronoUnit.HOURS), ZoneOffset.UTC, 5, watch));
        int before = server.hubMessages().size();
        int nightsBefore = dayZeroNights();

        HealthConnectPermissionActivity activity = Robolectric.buildActivity(HealthConnectPermissionActivity.class).setup().get();
        activity.findViewById(R.id.btn_healthconnect_sync_yes).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HealthConnectProvider.PACKAGE_NAME, request.intent.getPackage());
        // the user allows reading sleep on the provider's screen
        Pair<Integer, Intent> answer = provider.answerPermissionRequest(context.getPackageName(), request.intent, true);
        shadowOf(activity).receiveResult(request.intent, answer.getFirst(), answer.getSecond());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent service = shadowOf(context).getNextStartedService();
        assertEquals(BYODUploadDataForegroundService.class.getName(), service.getComponent().getClassName());
        // Android runs the started service: it sends the sessions for the day-zero report
        ServiceController<BYODUploadDataForegroundService> upload =
                Robolectric.buildService(BYODUploadDataForegroundService.class, service).create().startCommand(0, 1);

        JsonObject posted = null;
        for (int i = 0; i < 300 && posted == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<JsonObject> messages = server.hubMessages();
            if (messages.size() > before) posted = messages.get(messages.size() - 1);
            else Thread.sleep(100);
        }
        assertNotNull("nothing reached the event hub", posted);
        assertEquals("HealthConnect", posted.get("EventType").getAsString());
        assertEquals("driveAndroidApp", posted.get("ClientId").getAsString());
        JsonArray sleep = posted.getAsJsonObject("Data").getAsJsonArray("Sleep");
        assertEquals(2, sleep.size());
        assertEquals(4, sleep.get(0).getAsJsonObject().get("Stage").getAsInt());
        assertEquals("com.example.watch", sleep.get(0).getAsJsonObject().get("SourceAppId").getAsString());

        for (int i = 0; i < 300 && !shadowOf(upload.get()).isStoppedBySelf(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(shadowOf(upload.get()).isStoppedBySelf());
        assertEquals(nightsBefore + 1, dayZeroNights());
    }

    /** The nights the server holds for the day-zero report. */
    private static int dayZeroNights() throws Exception {
        return ApiClient.getSleepScoreApi().getDayZeroReportStatus().execute().body().getResult().getTotalRecords();
    }
}
