package app.recommend;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.drive.api.responses.DriveRegisterResponse;
import com.ixnevex.drive.persistence.tables.LoginResponse;
import com.ixnevex.drive.ui.solutions.SleepToolsView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import api.SleepScoreRepository;
import app.dalvinex.AppPreferences;
import app.util.StringUtilsKt;
import retrofit2.Callback;
import account.SignedInUser;
import standin.StandInServer;

/** What the content area's screen tests share: the stand-in server, a signed-in user, waiting, reading the screen. */
public final class ContentScreens {
    private ContentScreens() { }

    /** Starts the stand-in server and signs a new account in, as the sign-in screen leaves it. */
    public static AppPreferences signIn() throws Exception {
        StandInServer.shared();
        SleepScoreRepository repository = new SleepScoreRepository();
        AppPreferences prefs = repository.getPreferencesRepository();
        String email = "content" + System.nanoTime() + "@drive.test";
        assertEquals(200, SignedInUser.await((Callback<DriveRegisterResponse> cb) -> repository.registerWithEmail(email, "Sleep2024", cb)).code());
        LoginResponse tokens = SignedInUser.await((Callback<LoginResponse> cb) -> repository.loginWithEmail(email, "Sleep2024", cb)).body();
        prefs.setAccessToken(tokens.getAccessToken());
        prefs.setRefreshToken(StringUtilsKt.encodeBase64(tokens.getRefreshToken()));
        prefs.setTokenExpiresAt(System.currentTimeMillis() + tokens.getExpiresIn() * 1000L);
        prefs.setLoggedIn(true);
        prefs.setUserId(tokens.getUserId());
        return prefs;
    }

    /** Runs the main looper until the stand-in's replies have come back and the check holds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        SignedInUser.until(done);
    }

    /** The texts a view shows, one a line. */
    public static String texts(View view) {
        return SignedInUser.texts(view);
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
