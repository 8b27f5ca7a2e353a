/*
 * Hosts the sleep guide fragment above a data-bound bottom navigation bar. On creation it loads
 * schedule times from the stored profile on a background thread when either preference value is
 * missing. handleDeepLink routes known target strings either to other activities or to an in-place
 * subscription dialog that hides the bottom bar until it closes. Each resume refreshes the tab and
 * badges, then resets the session index. On the first start, an intent extra can send the user
 * straight to history.
 */
package com.ixnevex.drive.activities.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.RecommendationActivity;
import com.ixnevex.drive.activities.SleepScheduleActivity;
import com.ixnevex.drive.activities.SmartAlarmActivity;
import com.ixnevex.drive.activities.SonarDemoActivity;
import com.ixnevex.drive.activities.onboarding.OnboardingActivity;
import com.ixnevex.drive.models.TimeFrame;
import com.ixnevex.drive.persistence.tables.Nugget;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BottomNavigationView;
import com.ixnevex.drive.ui.subscription.SubscriptionActivity;

import app.databinding.MainBaseBinding;

import deeplink.DeeplinkTarget;

import app.dialog.SubscriptionDialogFragment;

import app.scoredetails.SleepGuideFragment;

import app.util.AppExecutors;
import app.util.FeatureFlags;

public class GuideActivity extends BaseNavigationActivity {

    /**
     * One fragment instance, created with the activity, is reused by onCreate and by
     * showMainFragment.
     */
    final SleepGuideFragment dashboardFragment = SleepGuideFragment.newInstance();
    /**
     * Instance state, so it is true again whenever the activity is recreated.
     */
    private boolean firstLaunch = true;
    private MainBaseBinding binding;

    /**
     * Runs after updateBadges in onResume, so the guide badge always ends up hidden.
     */
    private void resetNavigation() {
        preferencesRepository.setSessionIndex(0);
        BottomNavigationView.Companion.hideGuideBadge();
    }

    /**
     * Queries the database, so it runs on the background executor. Each stored value is split by
     * 60: for example, 1410 gives TimeFrame(23, 30). The sleep value goes to AppTimeFrame and the
     * wake value to AppTimeFrameB. When no profile exists, the preferences are left untouched.
     */
    private void loadProfileTimes() {
        Profile profile = driveDatabase.profileDao().getProfile();
        if (profile != null) {
            long wuTimeA = profile.getTimeToGoToSleep();
            preferencesRepository.setAppTimeFrame(new TimeFrame((int) (wuTimeA / 60L), (int) (wuTimeA % 60L)));
            long gtTimeB = profile.getTimeToWakeUp();
            preferencesRepository.setAppTimeFrameB(new TimeFrame((int) (gtTimeB / 60L), (int) (gtTimeB % 60L)));
        }
    }

    /**
     * Used as the subscription dialog's close listener: it swaps the dashboard back into the
     * container and shows the bottom bar again.
     */
    private void showMainFragment() {
        Fragment fragment = dashboardFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.fragment_container, fragment, "");
        fragmentTransaction.commit();
        setBottomBarVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 103 opens the sonar demo; any other result is ignored
        // here.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            // launch sonar demo
            startActivity(new Intent(this, SonarDemoActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept so setBottomBarVisible can reach the bottom navigation view later.
        binding = (MainBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_main_navigation);
        binding.setLifecycleOwner(this);
        Fragment fragment = dashboardFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(R.id.fragment_container, fragment, "");
        fragmentTransaction.commit();

        // load the schedule times from the stored profile when they are missing
        if (preferencesRepository.getAppTimeFrameC() == null || preferencesRepository.getAppTimeFrameValue() == null) {
            AppExecutors.getBackgroundExecutor().execute(this::loadProfileTimes);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 2000 is handled off the main thread by syncProfileIfPermissionsChanged; every
        // other code goes to the superclass.
        if (requestCode == 2000) {
            AppExecutors.getBackgroundExecutor().execute(this::syncProfileIfPermissionsChanged);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        BottomNavigationView.Companion.updateSelectedTab(this);
        BottomNavigationView.Companion.updateBadges(preferencesRepository);
        resetNavigation();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // opens history once when the launching intent asks for it
        if (firstLaunch && getIntent().getExtras() != null && getIntent().getBooleanExtra("EXTRA_GO_TO_HISTORY", false)) {
            // Cleared before opening history, so a later onStart on this instance does not open it
            // again.
            firstLaunch = false;
            openHistory();
        }
    }

    /**
     * Compares case-insensitively against each DeeplinkTarget's toString. An unmatched string does
     * nothing, and a null string throws, because equalsIgnoreCase is called on it.
     */
    public void handleDeepLink(String deepLink) {
        if (deepLink.equalsIgnoreCase(DeeplinkTarget.SMART_ALARM_SETTINGS.toString())) {
            Intent intent = new Intent(this, SmartAlarmActivity.class);
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true);
            startActivity(intent);
        } else if (deepLink.equalsIgnoreCase(DeeplinkTarget.SETTINGS_SUB.toString())) {
            // With the flag on, the dialog replaces the dashboard inside this activity and the
            // bottom bar is hidden until showMainFragment runs; otherwise a separate
            // SubscriptionActivity opens.
            if (FeatureFlags.isSleepProgramEnabled()) {
                Fragment fragment = SubscriptionDialogFragment.Companion.newInstance();
                ((SubscriptionDialogFragment) fragment).setCloseListener(this::showMainFragment);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
                fragmentTransaction.replace(R.id.fragment_container, fragment, "SleepProgramSubscriptionDialogFragmentTag");
                fragmentTransaction.commit();
                setBottomBarVisible(false);
            } else {
                Intent intent = new Intent(this, SubscriptionActivity.class);
                intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true);
                startActivity(intent);
            }
        } else if (deepLink.equalsIgnoreCase(DeeplinkTarget.GOALS_TAB.toString())) {
            Intent intent = new Intent(this, OnboardingActivity.class);
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true);
            startActivity(intent);
        } else if (deepLink.equalsIgnoreCase(DeeplinkTarget.SLEEP_SCHEDULE.toString())) {
            Intent intent = new Intent(this, SleepScheduleActivity.class);
            intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true);
            startActivity(intent);
        }
    }

    public void openNugget(Nugget nugget) {
        Intent intent = new Intent(this, RecommendationActivity.class);
        intent.putExtra("KEY_BOOLEAN_IS_DEEPLINK", true);
        // RecommendationActivity receives the nugget id under NUGGET_ID, along with the deeplink
        // flag.
        intent.putExtra("NUGGET_ID", nugget.getId());
        startActivity(intent);
    }

    /**
     * Takes a boxed Boolean, so passing null throws on unboxing. GONE also frees the bar's layout
     * space, unlike INVISIBLE.
     */
    public void setBottomBarVisible(Boolean bottombarVisible) {
        if (bottombarVisible) {
            binding.bottomNavView.setVisibility(View.VISIBLE);
        } else {
            binding.bottomNavView.setVisibility(View.GONE);
        }
    }
}
