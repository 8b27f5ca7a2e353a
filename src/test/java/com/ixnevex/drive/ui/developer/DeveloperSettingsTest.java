package com.ixnevex.drive.ui.developer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(activity.preferencesRepository.isSleepScoreEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.score_inputs).getVisibility());
        // the total recording time is capped at 840 minutes
        ((EditText) activity.findViewById(R.id.trt_input)).setText("900");
        assertEquals(840, activity.preferencesRepository.getTrtInput());

        activity.findViewById(R.id.btn_byod).performClick();
        assertEquals(ActivityBYOD.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the test subscription opens once per screen
        activity.findViewById(R.id.btn_test_subscription).performClick();
        activity.findViewById(R.id.btn_test_subscription).performClick();
        Intent subscription = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), subscription.getComponent().getClassName());
        assertEquals("com.ixnevex.drive.android.test", subscription.getStringExtra("TEST_KEY"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
