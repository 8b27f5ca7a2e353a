package com.ixnevex.drive.ui.day0;

import static app.recommend.ContentScreens.dialogTexts;
import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.tile;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.solutions.SolutionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dalvinex.AppPreferences;
import kotlin.Pair;
import standin.HealthConnectProvider;

/** The historical insights (day-zero) report from the Solutions tab, before Health Connect is allowed. */
@RunWith(RobolectricTestRunner.class)
public class DayZeroReportTest {

    private final HealthConnectProvider provider = HealthConnectProvider.getShared();

    @After
    public void clearProvider() {
        provider.clear();
    }

    @Test
    public void reportIsNotReadyUntilHealthConnectIsAllowedThenWantsMoreNights() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo healthConnect = new PackageInfo();
        healthConnect.packageName = HealthConnectProvider.PACKAGE_NAME;
        healthConnect.applicationInfo = new ApplicationInfo();
        healthConnect.applicationInfo.packageName = HealthConnectProvider.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(healthConnect);

        SolutionsActivity solutions = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        tile(solutions, "toolCard9").performClick();
        Intent open = shadowOf(solutions).getNextStartedActivity();
        DayZeroReportActivity activity = Robolectric.buildActivity(DayZeroReportActivity.class, open).setup().get();

        until(() -> dialogTexts().contains(activity.getString(R.string.day_zero_report_not_ready_title)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // syncing asks Health Connect for the sleep permissions; the user allows them
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HealthConnectProvider.PACKAGE_NAME, request.intent.getPackage());
        Pair<Integer, Intent> answer = provider.answerPermissionRequest(app.getPackageName(), request.intent, true);
        shadowOf(activity).receiveResult(request.intent, answer.getFirst(), answer.getSecond());

        // Health Connect holds no nights yet
        until(() -> dialogTexts().contains(activity.getString(R.string.day_zero_report_not_enough_data_title)));
    }

    @Test
    public void theSeparateTileShowsAndOpensTheReportWhenTheReportIsOfferedOnSolutions() throws Exception {
        AppPreferences prefs = signIn();
        prefs.setDayZeroReportAvailableOnSolutions(true);

        SolutionsActivity solutions = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        View tile = tile(solutions, "toolCard8");
        until(tile::isShown);
        tile.performClick();
        Intent open = shadowOf(solutions).getNextStartedActivity();
        assertEquals(DayZeroReportActivity.class.getName(), open.getComponent().getClassName());
    }
}
