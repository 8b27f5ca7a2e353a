/*
 * Presents the choice of learning how sonar works or postponing it. Either button starts the next
 * screen and finishes this one, so back navigation does not return here. Postponing marks sonar as
 * seen and goes straight to bed-time setup; learning more opens the explanation flagged as part of
 * onboarding.
 */
package com.ixnevex.drive.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SetBedTimeActivity;
import com.ixnevex.drive.ui.BaseActivity;

import app.util.AnalyticsLogger;

public class SonarInActionActivity extends BaseActivity {

    protected AnalyticsLogger tracker;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonar_start);
        final Button btnHowItWorks = findViewById(R.id.btnHowItWorks);
        final Button btnSonarLater = findViewById(R.id.btnSonarLater);
        btnHowItWorks.setOnClickListener(this::onHowItWorksClicked);
        btnSonarLater.setOnClickListener(this::onSonarLaterClicked);
    }

    private void onHowItWorksClicked(final View view) {
        final Intent intent = new Intent(this, SonarExplanationActivity.class);
        // This flag makes the explanation screen continue to the tracking-permissions step rather
        // than return a result.
        intent.putExtra("EXTRA_FROM_ONBOARDING", true);
        startActivity(intent);
        finish();
    }

    private void onSonarLaterClicked(final View view) {
        startActivity(new Intent(SonarInActionActivity.this, SetBedTimeActivity.class));
        preferencesRepository.setSonarSeen(true);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tracker is recreated and the screen view logged on every resume, so returning to
        // this screen logs it again.
        tracker = new AnalyticsLogger(this);
        tracker.logScreen("TrackViewController");

    }
}
