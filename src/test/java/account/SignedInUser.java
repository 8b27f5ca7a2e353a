package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/**
 * A user registered and signed in on the stand-in server, with the tokens stored where the app
 * keeps them (as the sign-in screen leaves them), and the waits the settings-area tests share.
 */
public final class SignedInUser {

    public final String email;
    public final String password = "Sleep2024";
    public final String accessToken;
    public final AppPreferences prefs;

    private SignedInUser(String email, String accessToken, AppPreferences prefs) {
        this.email = email;
        this.accessToken = accessToken;
        this.prefs = prefs;
    }

    public static SignedInUser create() throws Exception {
        StandInServer.shared();
        startProcess(RuntimeEnvironment.getApplication());
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "settings" + System.nanoTime() + "@drive.test";
        Response<DriveRegisterResponse> registered = await(cb -> repository.registerWithEmail(email, "Sleep2024", cb));
        assertEquals(200, registered.code());
        LoginResponse tokens = login(email, "Sleep2024").body();
        keep(prefs, tokens);
        // ApiClient makes its authorised HTTP client once per JVM, with the preferences of the
        // application of the test that first used it (Robolectric makes a new application for each
        // test in the same JVM); a device process starts with one application, so give those the
        // same session.
        for (okhttp3.Interceptor i : api.ApiClient.getOkHttpClient().interceptors()) {
            if (i instanceof api.AuthInterceptor) keep(((api.AuthInterceptor) i).getPreferencesRepository(), tokens);
        }
        return new SignedInUser(email, tokens.getAccessToken(), prefs);
    }

    /**
     * The app's process as Android starts it: named after the package (Robolectric leaves the name
     * unset, and WorkManager runs no work in what it then takes for a secondary process), then
     * WorkManager started by the manifest's start-up provider (once per run: it keeps its instance
     * in a static across tests).
     */
    public static void startProcess(Context app) {
        app.getApplicationInfo().processName = app.getPackageName();
        try {
            androidx.work.WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                    "com.ixnevex.drive.androidx-startup");
        }
    }

    private static void keep(AppPreferences prefs, LoginResponse tokens) {
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Response<LoginResponse> login(String email, String password) throws Exception {
        return await((Consumer<Callback<LoginResponse>>) cb -> new SleepScoreRepository().loginWithEmail(email, password, (Callback) cb));
    }

    /** Calls the stand-in server as this user (setting up what other screens or devices would). */
    public int call(String method, String path, String json) throws Exception {
        return request(method, path, json).code;
    }

    private static final class Reply {
        final int code; final String body;
        Reply(int code, String body) { this.code = code; this.body = body; }
    }

    /** The body of a GET as this user. */
    public String get(String path) throws Exception {
        return request("GET", path, null).body;
    }

    private Reply request(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.shared().url() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        c.setRequestProperty("Content-Type", "application/json");
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
        }
        int code = c.getResponseCode();
        String body = "";
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            if (in != null) body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new Reply(code, body);
    }

    /** Stores this many nights on the server, one a day back from yesterday. */
    public void trackNights(int count) throws Exception {
        long day = 86_400_000L, yesterday = System.currentTimeMillis() / day * day - day;
        for (int i = 0; i < count; i++) {
            long start = yesterday - i * day + 22 * 3_600_000L;
            assertEquals(200, call("POST", "api/records", "{\"Data\":{\"RecordId\":" + (start / 1000) + ",\"StartDateMills\":" + start + "}}"));
        }
    }

    public static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        // the answer comes on the main looper, as on a phone: run it meanwhile
        for (int i = 0; i < 1500 && !done.isDone(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        return done.get(1, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The shown view that reads this word, or null. */
    public static View shown(View view, String word) {
        if (view.isShown() && view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the button of the showing dialog that reads this label. */
    public static void tapDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, button != null);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
