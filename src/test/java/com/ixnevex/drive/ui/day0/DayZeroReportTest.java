/*
 * Drives the day-zero report under Robolectric, starting from the Solutions tab. A package is
 * registered under the Health Connect name, and the shared HealthConnectProvider answers
 * permission requests and holds sleep records. The first test opens the report with no permission,
 * accepts the not-ready dialog, grants the sleep permissions and expects the not-enough-data
 * dialog. The second test inserts ten nights and grants reading through the bedtime and permission
 * screens. It then runs the upload service until it stops itself and checks that the Solutions
 * tile opens a report showing the nights and hours. Each activity the app starts is caught as an
 * intent and built by hand from it.
 */
package com.ixnevex.drive.ui.day0;

import static app.recommend.ContentScreens.dialogTexts;
import static app.recommend.ContentScreens.signIn;
import static app.recommend.ContentScreens.texts;
import static app.recommend.ContentScreens.tile;
import static app.recommend.ContentScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.SleepStageRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SetBedTimeActivity;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.services.BYODUploadDataForegroundService;
import com.ixnevex.drive.ui.healthConnect.HealthConnectPermissionActivity;
import com.ixnevex.drive.ui.solutions.SolutionsActivity;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.dalvinex.AppPreferences;
import kotlin.Pair;
import standin.HealthConnectProvider;

/** The historical insights (day-zero) report from the Solutions tab, before Health Connect is allowed. */
@RunWith(RobolectricTestRunner.class)
public class DayZeroReportTest {

    /**
     * One provider is shared by every test, so records and grants left here would reach the next
     * test; clearProvider empties it after each one.
     */
    private final HealthConnectProvider provider = HealthConnectProvider.getShared();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installHealthConnect() {
        // Registers a package under the provider's name in the shadow package manager, so the app
        // sees Health Connect as installed before any activity is built.
        PackageInfo healthConnect = new PackageInfo();
        healthConnect.packageName = HealthConnectProvider.PACKAGE_NAME;
        healthConnect.applicationInfo = new ApplicationInfo();
        healthConnect.applicationInfo.packageName = HealthConnectProvider.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(healthConnect);
    }

    @After
    public void clearProvider() {
        provider.clear();
    }

    @Test
    public void reportIsNotReadyUntilHealthConnectIsAllowedThenWantsMoreNights() throws Exception {
        // Signs in first, so the Solutions screen and the report built afterwards start with an
        // account.
        signIn();
        SolutionsActivity solutions = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        tile(solutions, "toolCard9").performClick();
        Intent open = shadowOf(solutions).getNextStartedActivity();
        // Robolectric records the started intent instead of launching it; building
        // DayZeroReportActivity from that intent gives the report the extras the tile put there.
        DayZeroReportActivity activity = Robolectric.buildActivity(DayZeroReportActivity.class, open).setup().get();

        // until polls the condition; the not-ready dialog shows because no sleep permission has
        // been granted yet.
        until(() -> dialogTexts().contains(activity.getString(R.string.day_zero_report_not_ready_title)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the dialog's positive button runs and the
        // permission request is started before it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        // syncing asks Health Connect for the sleep permissions; the user allows them
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HealthConnectProvider.PACKAGE_NAME, request.intent.getPackage());
        // Passing true grants the requested permissions; the pair holds the result code and data
        // intent that receiveResult then hands to the activity.
        Pair<Integer, Intent> answer = provider.answerPermissionRequest(app.getPackageName(), request.intent, true);
        shadowOf(activity).receiveResult(request.intent, answer.getFirst(), answer.getSecond());

        // Health Connect holds no nights yet
        until(() -> dialogTexts().contains(activity.getString(R.string.day_zero_report_not_enough_data_title)));
    }

    @Test
    public void aUserWithUploadedHealthConnectNightsFindsTheReportTileOnSolutions() throws Exception {
        AppPreferences prefs = signIn();
        account.SignedInUser.startProcess(app);
        // ten nights of 7 h 2 m asleep in 8 h in bed, all ended before today
        for (int night = 2; night <= 11; night++) {
            // Bed is 22:00 UTC on the day that lies night days before today, and the session ends
            // 8 hours later. For night 2 it ends at 06:00 UTC yesterday, and the loop from 2 to 11
            // gives ten nights, none ending today.
            Instant bed = Instant.now().truncatedTo(ChronoUnit.DAYS).minus(night, ChronoUnit.DAYS).plus(22, ChronoUnit.HOURS);
            // The nanoTime suffix keeps each record's id distinct within the loop.
            Metadata watch = new Metadata("night" + System.nanoTime(), new DataOrigin("com.example.watch"), bed, null, 0, null);
            provider.insert(new SleepSessionRecord(bed, ZoneOffset.UTC, bed.plus(8, ChronoUnit.HOURS), ZoneOffset.UTC, null, null, watch));
            // One stage of 422 minutes, that is 7 h 2 m, inside the 8-hour session; the hours
            // figure asserted at the end comes from it.
            provider.insert(new SleepStageRecord(bed, ZoneOffset.UTC, bed.plus(422, ChronoUnit.MINUTES), ZoneOffset.UTC, 4, watch));
        }

        // on API 33 the bedtime step asks to read sleep from Health Connect; the user allows it and the nights go up
        SetBedTimeActivity bedTime = Robolectric.buildActivity(SetBedTimeActivity.class).setup().get();
        // The SDK level is raised only around the click so the bedtime step takes its API 33 path;
        // the finally block puts 35 back even if the click throws, so later steps run at 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            bedTime.findViewById(R.id.btnBedTimeDone).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The bedtime step starts the permission screen for a result; its intent is replayed into
        // HealthConnectPermissionActivity, and that screen's result code is later handed back to
        // bedTime.
        ShadowActivity.IntentForResult ask = shadowOf(bedTime).getNextStartedActivityForResult();
        HealthConnectPermissionActivity allow = Robolectric.buildActivity(HealthConnectPermissionActivity.class, ask.intent).setup().get();
        allow.findViewById(R.id.btn_healthconnect_sync_yes).performClick();
        ShadowActivity.IntentForResult request = shadowOf(allow).getNextStartedActivityForResult();
        Pair<Integer, Intent> answer = provider.answerPermissionRequest(app.getPackageName(), request.intent, true);
        shadowOf(allow).receiveResult(request.intent, answer.getFirst(), answer.getSecond());
        // Granting starts the upload service; Robolectric does not run started services, so it is
        // built from the recorded intent and given one start command.
        BYODUploadDataForegroundService upload = Robolectric.buildService(BYODUploadDataForegroundService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // Waiting for stopSelf means the upload has finished before the main screen asks the
        // server about the report.
        until(() -> shadowOf(upload).isStoppedBySelf());
        shadowOf(bedTime).receiveResult(ask.intent, shadowOf(allow).getResultCode(), null);

        // the main screen hears that the server holds nights for the report
        Robolectric.buildActivity(GoToSleepActivity.class, shadowOf(bedTime).getNextStartedActivity()).setup();
        // Solutions is built only after this preference turns true, so it reads the flag from its
        // first layout.
        until(prefs::isDayZeroReportAvailableOnSolutions);
        SolutionsActivity solutions = Robolectric.buildActivity(SolutionsActivity.class).setup().get();
        View tile = tile(solutions, "toolCard8");
        until(tile::isShown);
        tile.performClick();
        Intent open = shadowOf(solutions).getNextStartedActivity();
        // Only the target class is checked here; the intent itself is used unchanged to build the
        // report.
        assertEquals(DayZeroReportActivity.class.getName(), open.getComponent().getClassName());

        // the report shows each figure under its label: 10 nights, 7 h 2 m asleep a night; interruptions,
        // which only bed exits measure, stay hidden with their label
        DayZeroReportActivity report = Robolectric.buildActivity(DayZeroReportActivity.class, open).setup().get();
        // Idling lets the report's posted work finish so the figures are on screen before its
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        String screen = texts(report.getWindow().getDecorView());
        // The expected text is each label followed by its figure, one text per line: label, 10,
        // label, then 7, h, 2 and m as separate texts; the whole screen text is the failure
        // message.
        assertTrue(screen, screen.contains(report.getString(R.string.day_zero_report_nights_tracked_label) + "\n10\n"
                + report.getString(R.string.day_zero_report_hours_tracked_label) + "\n7\nh\n2\nm\n"));
        assertFalse(screen, screen.contains(report.getString(R.string.day_zero_report_sleep_interruptions_label)));
        // The trends title must be followed directly by its subtitle.
        assertTrue(screen, screen.contains(report.getString(R.string.day_zero_report_trends_title) + "\n" + report.getString(R.string.day_zero_report_trends_subtitle) + "\n"));
    }
}
