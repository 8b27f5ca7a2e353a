package com.ixnevex.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.ixnevex.drive.activities.LandingActivity;
import com.ixnevex.drive.activities.WelcomeActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.persistence.tables.ConsentQuestion;
import com.ixnevex.drive.ui.preResistration.PreRegistrationActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * The app's start (issue 9): the manifest's DriveApplication builds the dependency graph, then
 * LandingActivity routes by the stored account and the remote configuration. Needs the graph, so
 * it lives in full-mode/test until the big bang, then goes to src/test/java/com/ixnevex/drive.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private DriveApplication app;

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
        app = (DriveApplication) RuntimeEnvironment.getApplication();
        // as Android does at start: the manifest's start-up provider initializes WorkManager
        account.SignedInUser.startProcess(app);
    }

    /** The next activity the app started, skipping none; null when it started none. */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aNewUserIsRoutedThroughPreRegistrationToWelcome() {
        assertNotNull(DriveApplication.getAppComponentOf(app));
        ActivityController<LandingActivity> landing =
                Robolectric.buildActivity(LandingActivity.class).setup();

        assertEquals(PreRegistrationActivity.class.getName(), nextStarted());
        assertTrue(landing.get().isFinishing());

        PreRegistrationActivity pages = Robolectric.buildActivity(PreRegistrationActivity.class).setup().get();
        Button next = pages.findViewById(R.id.btn_pre_reg_next);
        // one step dot a page, in one row above the button
        assertEquals(4, ((android.view.ViewGroup) pages.findViewById(R.id.ll_steppers)).getChildCount());
        // four pages: the first three buttons turn the page, the last one leaves for sign-up
        for (int page = 0; page < 3; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull("page " + page, nextStarted());
        }
        assertEquals(app.getString(R.string.lets_get_started), next.getText().toString());
        next.performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted());
        assertTrue(pages.isFinishing());
    }

    @Test
    public void aSignedInUserWithConsentsDoneReachesGoToSleep() {
        app.preferencesHelper.setLoggedIn(true);
        app.preferencesHelper.setUserConsentQuestionUploaded(true);
        app.database.consentQuestionDao().insert(new ConsentQuestion(1, "Research", true, false, true));

        ActivityController<LandingActivity> landing =
                Robolectric.buildActivity(LandingActivity.class).setup();
        assertFalse(landing.get().isFinishing());

        // the splash stays three seconds, then opens the night screen and closes itself
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        String started;
        do {
            started = nextStarted();
        } while (started != null && !started.equals(GoToSleepActivity.class.getName()));
        assertEquals(GoToSleepActivity.class.getName(), started);
        assertTrue(landing.get().isFinishing());
    }

    @Test
    public void aForcedUpdateStopsRoutingWithItsDialog() {
        app.preferencesHelper.setForceUpdateJson(
                "{\"forceVersion\":\"9.0.0\",\"variant\":1,\"storeUrl\":\"market://details?id=com.ixnevex.drive\"}");

        ActivityController<LandingActivity> landing =
                Robolectric.buildActivity(LandingActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        DialogFragment dialog = (DialogFragment) landing.get().getSupportFragmentManager()
                .findFragmentByTag("Force update Dialog");
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        assertNull(nextStarted());
        assertFalse(landing.get().isFinishing());

        // an older forced version lets the start go on
        app.preferencesHelper.setForceUpdateJson("{\"forceVersion\":\"2.41.0\"}");
        Robolectric.buildActivity(LandingActivity.class).setup();
        assertEquals(PreRegistrationActivity.class.getName(), nextStarted());
    }
}
