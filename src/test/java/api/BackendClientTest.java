/*
 * Runs SleepScoreRepository and DriveApi calls against StandInServer. It checks status codes, the
 * tokens kept in AppPreferences, the refresh count the server reports, and data that goes up and
 * comes back. setUp clears the session before every test. Most tests then register and sign in
 * through signUpAndLogIn, which can shorten the issued token's lifetime to force a refresh.
 * Callback calls go through await, which turns the paused main looper via until. Room access goes
 * through off.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.dalvinex.AppPreferences;
import app.util.AppExecutors;
import app.util.StringUtilsKt;
import com.ixnevex.drive.api.requests.UserUpdateRequest;
import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.api.responses.HistoryDaysResponse;
import com.ixnevex.drive.api.responses.PromoCodeExchangeResponse;
import com.ixnevex.drive.api.responses.UserResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.persistence.tables.SleepRecordDay;
import com.ixnevex.drive.persistence.tables.SynopsisData;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * The backend client (SleepScoreRepository on ApiClient's OkHttp client with AuthInterceptor and
 * TokenRefreshAuthenticator) against the stand-in server. Retrofit hands its callbacks to the main
 * looper, as on a phone, so the test runs that looper while it waits.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    private StandInServer server;
    private SleepScoreRepository repository;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        repository = new SleepScoreRepository();
        prefs = repository.getPreferencesRepository();
        // no session left from another test: no token, no expiry to refresh against
        prefs.setAccessToken("");
        prefs.setTokenExpiresAt(0);
    }

    /** Runs the main looper, waking when something is posted to it, until the check holds. */
    private static void until(BooleanSupplier check) {
        // In paused looper mode, queued main-thread work runs only when the test idles the looper.
        // Without this loop no Retrofit callback would ever run.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // The 30 second deadline turns a lost answer into an assertion failure instead of a hung
        // test.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!check.getAsBoolean()) {
            assertTrue("no answer in time", System.nanoTime() < deadline);
            // poll waits up to 100 ms for something to be posted, then idle runs all of it. The
            // check between rounds stops the loop as soon as the condition holds.
            main.poll(100);
            main.idle();
        }
    }

    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        // This is a one-element array so the anonymous callback can record which thread it ran on.
        boolean[] onMain = new boolean[1];
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { onMain[0] = Looper.myLooper() == Looper.getMainLooper(); done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        until(done::isDone);
        // get rethrows an onFailure throwable wrapped in an ExecutionException, so a transport
        // failure fails the test.
        Response<T> response = done.get();
        // screens show dialogs from these callbacks: they come on the main thread, as on a phone
        assertTrue("callback off the main thread", onMain[0]);
        return response;
    }

    /** Signs up a new account and signs in, keeping the tokens as the sign-in screen does. */
    private String signUpAndLogIn(long tokenSeconds) throws Exception {
        // nanoTime makes each email new, so repeated sign-ups against the same server never
        // collide.
        String email = "user" + System.nanoTime() + "@drive.test";
        Response<DriveRegisterResponse> registered = await(cb -> repository.registerWithEmail(email, "secret12", cb));
        assertEquals(200, registered.code());
        assertFalse(registered.body().getResult().getSleepScoreUserId().isEmpty());

        // The shortened lifetime covers only the token issued by the next login. It goes back to
        // 3600 straight after, so later logins get ordinary tokens.
        server.setTokenLifetimeSeconds(tokenSeconds);
        Response<LoginResponse> login = await(cb -> repository.loginWithEmail(email, "secret12", cb));
        server.setTokenLifetimeSeconds(3600);
        assertEquals(200, login.code());
        LoginResponse tokens = login.body();
        prefs.setAccessToken(tokens.getAccessToken());
        // The refresh token is stored Base64-encoded and the expiry as an absolute time in
        // milliseconds. With tokenSeconds 120 the expiry lands 120000 ms from now.
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
        return email;
    }

    @Test
    public void signUpLogInAndReachProtectedCall() throws Exception {
        // With the token cleared in setUp, the protected call is refused with 401.
        assertEquals(401, await((Callback<UserResponse> cb) -> repository.getUser(cb)).code());

        signUpAndLogIn(3600);
        Response<Void> updated = await(cb -> repository.updateUser(new UserUpdateRequest(new UserUpdateRequest.Data("Ada", "Lovelace")), cb));
        assertEquals(200, updated.code());
        Response<UserResponse> user = await(cb -> repository.getUser(cb));
        assertEquals(200, user.code());
        assertEquals("Ada", user.body().getData().getFirstName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheCodeTheSignInScreenShowsAnErrorFor() throws Exception {
        String email = signUpAndLogIn(3600);
        Response<LoginResponse> login = await(cb -> repository.loginWithEmail(email, "wrong-password", cb));
        // SignInActivity shows existing_email_error_dialog on 400
        assertEquals(400, login.code());
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndARefusedRefreshSignsOut() throws Exception {
        // A zero lifetime stores an expiry of now, so the next call must refresh before it is
        // sent.
        String email = signUpAndLogIn(0);
        String expired = prefs.getAccessToken();
        int refreshes = server.refreshCount();

        Response<UserResponse> user = await(cb -> repository.getUser(cb));
        assertEquals(200, user.code());
        // Exactly one refresh happens: the server counter rises by one and the stored access token
        // is replaced.
        assertEquals(refreshes + 1, server.refreshCount());
        assertNotEquals(expired, prefs.getAccessToken());

        // Revoking the sessions makes the next refresh fail. Pushing the expiry one second into
        // the past forces that refresh to be tried.
        server.revokeSessions(email);
        prefs.setTokenExpiresAt(System.currentTimeMillis() - 1000);
        // The refused refresh reaches the caller as 500 and clears the logged-in flag.
        assertEquals(500, await((Callback<UserResponse> cb) -> repository.getUser(cb)).code());
        assertFalse(prefs.isLoggedIn());
        // the sign-out empties the (process-wide) database on the disk thread: wait for it
        CountDownLatch cleared = new CountDownLatch(1);
        AppExecutors.diskIO().execute(cleared::countDown);
        assertTrue(cleared.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void callMadeWithinTheRefreshMarginReachesTheServerOnce() throws Exception {
        // the token is still valid but expires within five minutes, so the call refreshes it first
        signUpAndLogIn(120);
        int refreshes = server.refreshCount();

        // a promo code is redeemed once: the server answers a second exchange of it with 409
        Response<PromoCodeExchangeResponse> exchanged = await(cb -> repository.exchangePromoCode("SLEEPWELL", 101, cb));
        // The 120 s token falls inside the refresh margin, so one refresh runs first. The single
        // 200 with the code echoed back shows the exchange was sent only once, since a repeat
        // would get 409.
        assertEquals(refreshes + 1, server.refreshCount());
        assertEquals(200, exchanged.code());
        assertEquals("SLEEPWELL", exchanged.body().getResult().getOfferCode());
    }

    @Test
    public void rawRecordGoesUpThroughDriveApisObservableWhenSubscribed() throws Exception {
        signUpAndLogIn(3600);
        byte[] bytes = "one night of sonar".getBytes();
        CRC32 crc = new CRC32();
        crc.update(bytes);
        DriveApi driveApi = new DriveApi();
        RequestBody body = RequestBody.create(bytes, MediaType.get("application/octet-stream"));
        // Nothing is sent when the Observable is made, only when blockingFirst subscribes, so the
        // damaged upload below goes out first.
        Observable<Response<Void>> good = driveApi.uploadRawRecord(21, crc.getValue(), body);
        // These are the same bytes with the CRC off by one, so the server's check fails and it
        // answers 422.
        Observable<Response<Void>> damaged = driveApi.uploadRawRecord(22, crc.getValue() + 1, body);

        // the server checks the bytes against the CRC sent with them; its answer comes as the item
        assertEquals(422, damaged.blockingFirst().code());
        assertEquals(200, good.blockingFirst().code());
    }

    /** Room refuses the main thread; the test reaches the database from another one. */
    private static <T> T off(Callable<T> work) throws Exception {
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            // The 30 second cap keeps a stuck query from hanging the test, and shutdown ends the
            // single thread afterwards.
            return thread.submit(work).get(30, TimeUnit.SECONDS);
        } finally {
            thread.shutdown();
        }
    }

    private boolean uploaded(long recordId) {
        try {
            // Checked exceptions become an AssertionError so this check fits the BooleanSupplier
            // that until takes.
            return off(() -> repository.getDatabase().sleepRecordDao().getSleepRecordById(recordId).isUploaded());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void uploadedSleepRecordShowsInTheWeekHistory() throws Exception {
        signUpAndLogIn(3600);
        long now = System.currentTimeMillis();
        SleepRecord record = new SleepRecord();
        // The id is the current time in seconds minus a fixed offset, so each run inserts a fresh
        // record.
        record.setRecordId(now / 1000 - 978307200L);
        record.setStartDateMills(now - 60_000);
        record.setEndDateMills(now);
        SynopsisData synopsis = new SynopsisData();
        // The score is 81 and the account is new, so this is the only night in its week and the
        // reported average comes back as the string "81".
        synopsis.setSleepScore(81);
        record.setSynopsisData(synopsis);
        off(() -> repository.getDatabase().sleepRecordDao().insert(record));

        // The upload finishes later, so until polls the stored isUploaded flag until it turns
        // true.
        repository.uploadUnloadedSleepRecords();
        until(() -> uploaded(record.getRecordId()));

        Response<HistoryDaysResponse> week = await(cb -> repository.getHistoryWeek(0, cb));
        assertEquals(200, week.code());
        // Week 0 comes back with this night as its first day, matched by record id and score.
        SleepRecordDay night = week.body().getResult().getSleepRecordDays().get(0);
        assertEquals(record.getRecordId(), (long) night.getRecordId());
        assertEquals(81, night.getSleepScore());
        assertEquals("81", week.body().getResult().getAvgSleepScore());
    }
}
