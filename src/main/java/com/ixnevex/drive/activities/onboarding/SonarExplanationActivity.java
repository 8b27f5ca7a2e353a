/*
 * Shows a two-page sonar explanation and routes the user onward. From onboarding it continues to
 * tracking permissions, or to the bed-time screen on skip. Otherwise it finishes with RESULT_OK or
 * RESULT_CANCELED for the caller. The sonar-seen preference is set according to which exit is
 * taken.
 */
package com.ixnevex.drive.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.SetBedTimeActivity;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.views.NoSwipeViewPager;

import sonar.SonarInfoFragment;
import sonar.SonarStepFragment;

public class SonarExplanationActivity extends BaseActivity {

    private boolean fromOnboarding = false;
    private NoSwipeViewPager viewPager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonar);
        if (getIntent().getExtras() != null) {
            // The flag defaults to false, so the activity behaves as a result-returning screen
            // unless the launcher sets it.
            fromOnboarding = getIntent().getExtras().getBoolean("EXTRA_FROM_ONBOARDING", false);
        }
        final TextView nextButton = findViewById(R.id.text_view_continue);
        viewPager = findViewById(R.id.bat_view_pager);
        final Button btnSkip = findViewById(R.id.btnSkip);
        btnSkip.setOnClickListener(this::onSkipClicked);

        final SonarPagerAdapter pagerAdapter = new SonarPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        nextButton.setOnClickListener(this::onContinueClicked);
    }

    /**
     * Skipping during onboarding marks sonar as seen and goes to bed-time setup; otherwise it
     * clears the flag and reports cancellation to the caller.
     */
    private void onSkipClicked(final View view) {
        if (fromOnboarding) {
            startActivity(new Intent(SonarExplanationActivity.this, SetBedTimeActivity.class));
            preferencesRepository.setSonarSeen(true);
        } else {
            preferencesRepository.setSonarSeen(false);
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void onContinueClicked(final View view) {
        final int nextPage = viewPager.getCurrentItem() + 1;
        // The limit 1 is the last index of the two-page adapter, so Continue on the final page
        // leaves the activity instead of paging.
        if (nextPage <= 1) {
            viewPager.setCurrentItem(nextPage);
        } else {
            // Completing the explanation clears the sonar-seen flag, unlike the skip path during
            // onboarding.
            preferencesRepository.setSonarSeen(false);
            if (fromOnboarding) {
                final Intent intent = new Intent(this, TrackingPermissionsActivity.class);
                intent.putExtra("EXTRA_FROM_ONBOARDING", true);
                startActivity(intent);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    public static class SonarPagerAdapter extends FragmentStatePagerAdapter {

        SonarPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            //Sonar has just two pages.
            return 2;
        }

        @Override
        public Fragment getItem(final int position) {
            // Position 0, and any other position except 1, shows the step fragment; position 1
            // shows the info fragment.
            switch (position) {
                case 1:
                    return SonarInfoFragment.newInstance(false);
                default:
                    return SonarStepFragment.newInstance(false);
            }
        }
    }
}
