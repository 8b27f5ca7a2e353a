/*
 * Exercises the developer settings screen and the BYOD export under Robolectric. The first test
 * flips the fake recording switch and types a total recording time, reading back what the screen
 * stored in its preferences repository. It then checks the screens that the BYOD and
 * test-subscription buttons start. The second test grants the Health Connect permissions through
 * the shared HealthConnectProvider and inserts one session. It then picks a date and an email
 * address on ActivityBYOD and reads back the file attached to the mail intent that the send button
 * starts.
 */
package com.ixnevex.drive.ui.developer;

import static account.SignedInUser.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.records.SleepSessionRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.byod.HealthConnectUtils;
import standin.HealthConnectProvider;

/**
 * The developer menu: its switches and inputs write the debug settings the app reads, and it
 * opens the Health Connect data screen and, once, the test subscription. Needs the dependency
 * graph, so it waits in full-mode/test until the big bang.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingsTest {

    @Test
    public void debugSettingsAreStoredAndTheHealthConnectScreenOpens() {
        DeveloperSettingsActivity activity = Robolectric.buildActivity(DeveloperSettingsActivity.class).setup().get();

        ((SwitchCompat) activity.findViewById(R.id.fake_recording_switch)).setChecked(true);
        // Turning the switch on is expected to enable the sleep score and show the score inputs.
        assertTrue(activity.preferencesRepository.isSleepScoreEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.score_inputs).getVisibility());
        // the total recording time is capped at 840 minutes
        ((EditText) activity.findViewById(R.id.trt_input)).setText("900");
        // Typing 900 stores 840, not the typed value.
        assertEquals(840, activity.preferencesRepository.getTrtInput());

        activity.findViewById(R.id.btn_byod).performClick();
        assertEquals(ActivityBYOD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the test subscription opens once per screen
        activity.findViewById(R.id.btn_test_subscription).performClick();
        // Two clicks but one recorded start: after the subscription intent is taken, the next
        // getNextStartedActivity must return null.
        activity.findViewById(R.id.btn_test_subscription).performClick();
        Intent subscription = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        // The subscription screen must receive exactly this TEST_KEY extra.
        assertEquals("com.ixnevex.drive.android.test", subscription.getStringExtra("TEST_KEY"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void byodSendMailsTheLastMonthsSleepAsAnAttachedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo healthConnect = new PackageInfo();
        healthConnect.packageName = HealthConnectProvider.PACKAGE_NAME;
        healthConnect.applicationInfo = new ApplicationInfo();
        healthConnect.applicationInfo.packageName = HealthConnectProvider.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(healthConnect);
        HealthConnectProvider provider = HealthConnectProvider.getShared();
        // Builds the same permission request intent that the Health Connect client library makes
        // for the app's required permissions and grants it directly, so the export can read sleep
        // without a permission screen.
        Intent ask = PermissionController.createRequestPermissionResultContract().createIntent(app, HealthConnectUtils.INSTANCE.getRequiredPermissions());
        provider.answerPermissionRequest(app.getPackageName(), ask, true);
        // a watch's night three days ago, in UTC+1
        Instant bed = Instant.now().minus(3, ChronoUnit.DAYS);
        Metadata watch = new Metadata("byod" + System.nanoTime(), new DataOrigin("com.example.watch"), bed, null, 0, null);
        provider.insert(new SleepSessionRecord(bed, ZoneOffset.ofHours(1), bed.plus(8, ChronoUnit.HOURS), ZoneOffset.ofHours(1), null, null, watch));
        try {
            ActivityBYOD byod = Robolectric.buildActivity(ActivityBYOD.class).setup().get();
            // the date field shows the picked day with its calendar month
            byod.findViewById(R.id.tv_byod_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar months count from zero, so DECEMBER is 11 and the field is expected to show
            // 12.
            picker.getDatePicker().updateDate(2026, Calendar.DECEMBER, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TextView date = byod.findViewById(R.id.tv_byod_date);
            until(() -> date.getText().toString().equals("2026, 12, 15"));
            ((EditText) byod.findViewById(R.id.ed_byod_email)).setText("me@drive.test");
            byod.findViewById(R.id.btn_send_records).performClick();
            until(() -> shadowOf(byod).peekNextStartedActivity() != null);

            // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser intent
            // does, so the recipients and attachment are read from the inner intent.
            Intent mail = shadowOf(byod).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertArrayEquals(new String[] {"me@drive.test"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
            Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
            // The attachment is looked up by its last path segment in the external cache
            // directory, where the file is expected to be written.
            File sent = new File(byod.getExternalCacheDir(), attached.getLastPathSegment());
            String text = new String(Files.readAllBytes(sent.toPath()));
            // A +1 hour offset is 3600 seconds, so totalSeconds 3600 shows that the session's zone
            // offset was written along with its source app.
            assertTrue(text, text.contains("com.example.watch") && text.contains("\"totalSeconds\":3600"));
        } finally {
            // This class has no @After, so the shared provider is cleared in finally even when an
            // assertion fails.
            provider.clear();
        }
    }
}
