/*
 * Shows the sonar demo in a one-page pager that cannot be swiped, with continue and skip controls.
 * Continue forwards to the fragment, which reports back through onDemoCompleted; on success the
 * skip button is hidden and the continue text changes to the done label. Skip opens
 * SetBedTimeActivity and finishes this screen. onAttachFragment keeps whichever SonarFragment gets
 * attached and registers this activity as its listener, and onCreate only creates a new one if
 * none was attached.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.views.NoSwipeViewPager;

import sonar.SonarFragment;
import app.util.AnalyticsLogger;

public class PermissionDemoActivity extends BaseActivity implements SonarFragment.Listener {

    protected AnalyticsLogger tracker;

    SonarPagerAdapter pagerAdapter;
    SonarFragment sonarFragment;

    private NoSwipeViewPager pager;
    private Button skipButton;
    private TextView continueText;

    private void onContinueClick(View v) {
        // getCount is 1, so page 0 is the only page; the tracker used here is created in onResume.
        if (pager.getCurrentItem() == 0){
            sonarFragment.onContinuePressed();
            tracker.logEvent("SonarInActionContinue", "SonarDemo", "ButtonPress");
        }
    }

    private void onSkipClick(View v) {
        startActivity(new Intent(this, SetBedTimeActivity.class));
        finish();
    }

    public class SonarPagerAdapter extends FragmentPagerAdapter {
        SonarPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance rather than creating one, so the pager shows the same
            // fragment that onAttachFragment and onContinueClick use.
            switch (position) {
                case 0: return sonarFragment;
            }
            return null;
        }
    }

    @Override
    public void onDemoCompleted(boolean success) {
        if (success) {
            skipButton.setVisibility(View.GONE);
            continueText.setText(getString(R.string.done));

        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof SonarFragment) {
            // A restored fragment is attached during super.onCreate, before the null check in
            // onCreate, so that check then skips creating a second one.
            sonarFragment = (SonarFragment) fragment;
            ((SonarFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sonar);

        continueText = findViewById(R.id.text_view_continue);

        pager = findViewById(R.id.bat_view_pager);
        pagerAdapter = new SonarPagerAdapter(getSupportFragmentManager());
        // Only creates a fragment when none was attached, for example on a first launch.
        if (sonarFragment == null) {
            sonarFragment = SonarFragment.newInstance(true);
        }

        pager.setAdapter(pagerAdapter);

        continueText.setOnClickListener((v) -> onContinueClick(v));
        skipButton = findViewById(R.id.btnSkip);
        skipButton.setOnClickListener((v)-> onSkipClick(v));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created on each resume; onContinueClick relies on it.
        tracker = new AnalyticsLogger(this);
    }

}
