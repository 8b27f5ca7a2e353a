package app.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.ui.solutions.SleepToolsView;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowDialog;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/** What the content area's screen tests share: the stand-in server, a signed-in user, waiting, reading the screen. */
public final class ContentScreens {
    private ContentScreens() { }

    private static <T> Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<Response<T>> done = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, Response<T> response) { done.complete(response); }
            @Override public void onFailure(Call<T> call, Throwable t) { done.completeExceptionally(t); }
        });
        return done.get(30, TimeUnit.SECONDS);
    }

    /** Starts the stand-in server and signs a new account in, as the sign-in screen leaves it. */
    public static AppPreferences signIn() throws Exception {
        StandInServer.shared();
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "content" + System.nanoTime() + "@drive.test";
        assertEquals(200, await((Callback<DriveRegisterResponse> cb) -> repository.registerWithEmail(email, "Sleep2024", cb)).code());
        LoginResponse tokens = await((Callback<LoginResponse> cb) -> repository.loginWithEmail(email, "Sleep2024", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
        return prefs;
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The texts a view shows, one a line. */
    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts of the dialog on top, or nothing when none shows. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** A Solutions tool tile by the name its binding gives it (toolCard1 to toolCard13). */
    public static View tile(Activity activity, String name) throws Exception {
        SleepToolsView tools = find(activity.getWindow().getDecorView(), SleepToolsView.class);
        Field field = SleepToolsView.class.getDeclaredField("binding");
        field.setAccessible(true);
        Object binding = field.get(tools);
        return (View) binding.getClass().getField(name).get(binding);
    }

    /** The first view of a type in a view tree. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
