/*
 * Runs a three-page sonar demo in a no-swipe pager: an intro step page, an info page, and a shared
 * SonarFragment. Continue advances the pages, but moving from page 1 to page 2 first requires
 * RECORD_AUDIO and READ_PHONE_STATE, asked for one at a time through a reused full-screen dialog.
 * Any permission result also starts a profile sync. The profile is loaded on the disk executor and
 * compared on the network executor with the current location and notification state; when they
 * differ, the profile is saved locally and sent to the server. A preference flag marks the demo
 * active from onResume until it is stopped, skipped or completed.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnevex.drive.R;
import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.views.NoSwipeViewPager;

import api.SleepScoreRepository;
import app.util.AnalyticsLogger;
import sonar.SonarFragment;
import sonar.SonarInfoFragment;
import sonar.SonarStepFragment;
import dialogs.ConfirmDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SonarDemoActivity extends BaseActivity implements SonarFragment.Listener{
    /**
     * A single dialog whose content is swapped between the microphone and the phone-call layouts
     * by showPermissionDialog.
     */
    Dialog permissionDialog;
    SonarPagerAdapter pagerAdapter;
    /**
     * Set by onAttachFragment when the framework attaches one, otherwise created in onCreate. The
     * adapter serves it as page 2, and back handling reads its current step.
     */
    SonarFragment sonarFragment;
    private NoSwipeViewPager pager;
    private Button skipButton;
    /**
     * Loaded at most once from the database, lazily, on a disk executor thread.
     */
    private Profile profile3;
    private TextView continueText;
    protected AnalyticsLogger tracker;

    private void saveProfile(Profile currentProfile) {
        driveDatabase.profileDao().update(currentProfile);
    }

    /**
     * Runs on the network executor. needsProfileUpdate returns false for a null profile, so an
     * absent profile makes this do nothing.
     */
    private void syncProfileIfChanged() {
        boolean needsUpdate = needsProfileUpdate(profile3);
        if (needsUpdate) {
            updateLocationPermission(profile3);
            sendProfileUpdate(profile3);
        }
    }

    /**
     * Second link of the chain started by a permission result: diskIO runs loadProfileAsync, then
     * diskIO runs this method, then networkIO runs syncProfileIfChanged.
     */
    private void loadProfileInBackground() {
        if (profile3 == null) {
            profile3 = driveDatabase.profileDao().getProfile();
        }
        AppExecutors.networkIO().execute(this::syncProfileIfChanged);
    }

    @Override
    public void onDemoCompleted(boolean skip) {
        if (skip) {
            skipButton.setVisibility(View.GONE);
            continueText.setText(R.string.done);
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment instanceof SonarFragment) {
            sonarFragment = (SonarFragment) fragment;
            ((SonarFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (pager.getCurrentItem() == 0) {
            tracker.logEvent("SonarInActionCancel", "SonarDemo", "ButtonPress");
        } else if (pager.getCurrentItem() == 1) {
            tracker.logEvent("SonarNotSoundsCancel", "SonarDemo", "ButtonPress");
        } else if (pager.getCurrentItem() == 2) {

            if (sonarFragment.getCurrentStep() == 1) {
                tracker.logEvent("ConnectToChargerCancel", "SonarDemo", "ButtonPress");
            } else if (sonarFragment.getCurrentStep() == 2) {
                tracker.logEvent("WaveYourArmsCancel", "SonarDemo", "ButtonPress");
            } else if (sonarFragment.getCurrentStep() == 3) {
                tracker.logEvent("StayStillDone", "SonarDemo", "ButtonPress");
            }
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sonar);

        permissionDialog = new Dialog(this, android.R.style.Theme_Light);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        continueText = findViewById(R.id.text_view_continue);
        pager = findViewById(R.id.bat_view_pager);
        skipButton = findViewById(R.id.btnSkip);
        skipButton.setOnClickListener(this::onSkipClicked);
        pagerAdapter = new SonarPagerAdapter(getSupportFragmentManager());
        // Kept if onAttachFragment already supplied one, so the adapter's page 2 is never null.
        if (sonarFragment == null) {
            sonarFragment = SonarFragment.newInstance(false);
        }
        pager.setAdapter(pagerAdapter);

        continueText.setOnClickListener(this::onContinueClicked);
    }

    private void onSkipClicked(View view) {
        // Clears the active flag before closing, the same flag that onStop also clears.
        preferencesRepository.setSonarDemoActive(false);
        finish();
    }

    /**
     * Page 0 advances directly, page 1 advances only through the permission gate in goToNextStep,
     * and page 2 hands Continue to the sonar fragment and clears the active flag.
     */
    private void onContinueClicked(View view) {
        if (pager.getCurrentItem() == 0) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            tracker.logEvent("SonarInActionContinue", "SonarDemo", "ButtonPress");
        } else if (pager.getCurrentItem() == 1) {
            tracker.logEvent("SonarNotSoundsContinue", "SonarDemo", "ButtonPress");
            goToNextStep();
        } else if (pager.getCurrentItem() == 2) {
            sonarFragment.onContinuePressed();
            preferencesRepository.setSonarDemoActive(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                permissionDialog.dismiss();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (permission.equals(Manifest.permission.RECORD_AUDIO) &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(false);
                } else {
                    permissionDialog.dismiss();
                }
            } else if (permission.equals(Manifest.permission.RECORD_AUDIO) &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog(false);
                } else {
                    showAllPermissionsDemo();
                }
            } else {
                showAllPermissionsDemo();
            }
        }

        AppExecutors.diskIO().execute(this::loadProfileAsync);
    }

    @Override
    public void onResume() {
        super.onResume();

        tracker = new AnalyticsLogger(this);
        // Marks the demo as shown and active each time the screen resumes.
        preferencesRepository.setSonarDemoShown(true);
        preferencesRepository.setSonarDemoActive(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        preferencesRepository.setSonarDemoActive(false);
    }

    /**
     * Asks for RECORD_AUDIO first and READ_PHONE_STATE second, and advances the pager only when
     * both are granted.
     */
    public void goToNextStep() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(true);
        } else if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(false);
        } else
            pager.setCurrentItem(pager.getCurrentItem() + 1);

    }

    /**
     * Returns whether the stored location or notification permission state differs from the current one.
     */
    public boolean needsProfileUpdate(Profile mProfile) {
        if (mProfile != null) {
            // Compares against coarse location at call time and the app-wide notification setting,
            // not per channel.
            if ((mProfile.isLocationPermission() != (ContextCompat.checkSelfPermission(SonarDemoActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                    || (mProfile.isPushNotifications() != NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled())
            ) {
                return true;
            }
        }

        return false;
    }

    /**
     * True shows the microphone layout, whose Later button moves on to the phone-state check.
     * False shows the phone-call layout, whose Later button goes straight to the final notice.
     * Each call replaces the dialog's layout and listeners, then shows it.
     */
    public void showPermissionDialog(Boolean isAudioPermission) {
        if (isAudioPermission) {
            permissionDialog.setContentView(R.layout.dialog_mic_permission);
            Button btnStartTracking = permissionDialog.findViewById(R.id.btn_start_tracking);
            btnStartTracking.setOnClickListener(view -> onStartTrackingClicked(isAudioPermission, view));
            Button btnLater2 = permissionDialog.findViewById(R.id.btnLater);
            btnLater2.setOnClickListener(this::onLaterClicked);
        } else {
            permissionDialog.setContentView(R.layout.dialog_phone_call_management);
            TextView txtCallPermissionDetail = permissionDialog.findViewById(R.id.txtCallPermissionDetail);
            txtCallPermissionDetail.setMovementMethod(new ScrollingMovementMethod());
            Button btnCallPermission = permissionDialog.findViewById(R.id.btnCallPermission);
            btnCallPermission.setOnClickListener(this::onCallPermissionClicked);
            Button btnLaterCallPermission =
                    permissionDialog.findViewById(R.id.btnCallPermissionMayBeLater);
            btnLaterCallPermission.setOnClickListener(this::onCallPermissionLaterClicked);
        }
        permissionDialog.show();
    }
    private void onStartTrackingClicked(Boolean isAudioPermission, View view) {
        requestPermissionsFor(isAudioPermission);
    }

    /**
     * Skipping the microphone still asks for phone state if it is missing, otherwise it ends with
     * the final notice.
     */
    private void onLaterClicked(View view) {
        if (ContextCompat.checkSelfPermission(SonarDemoActivity.this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(false);
        } else {
            showAllPermissionsDemo();
        }
    }

    private void onCallPermissionClicked(View view) {
        requestPermissionsFor(false);
    }

    private void onCallPermissionLaterClicked(View view) {
        showAllPermissionsDemo();
    }

    /**
     * Writes only the location flag into the profile and saves it on the disk executor; the
     * notification flag is left as it is.
     */
    public void updateLocationPermission(Profile profile) {
        profile.setLocationPermission(ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        AppExecutors.diskIO().execute(() -> saveProfile(profile));
    }

    public void loadProfileAsync() {
        AppExecutors.diskIO().execute(this::loadProfileInBackground);
    }

    /**
     * Height and weight are set to null on the request payload before it is sent, and both the
     * response and a failure are ignored.
     */
    public void sendProfileUpdate(Profile profile) {
        ProfileUpdateRequest profileRequest = new ProfileUpdateRequest(profile);
        if (profileRequest.getData() != null) {
            profileRequest.getData().setHeight(null);
            profileRequest.getData().setWeight(null);
        }
        SleepScoreRepository sleepScoreRepository = new SleepScoreRepository();
        sleepScoreRepository.updateUserProfile(profileRequest, new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable error) {
            }
        });
    }

    /**
     * Builds a one-element array with RECORD_AUDIO or READ_PHONE_STATE and requests it with code
     * 105.
     */
    private void requestPermissionsFor(Boolean isAudioPermission) {
        ArrayList<String> permissionRequest = new ArrayList();
        if (isAudioPermission) {
            permissionRequest.add(Manifest.permission.RECORD_AUDIO);
        } else {
            permissionRequest.add(Manifest.permission.READ_PHONE_STATE);
        }

        String[] destination = new String[permissionRequest.size()];
        String[] listToArray = permissionRequest.toArray(destination);
        requestPermissions(permissionRequest.toArray(listToArray), 105);
    }

    /**
     * A non-cancellable notice; its dismissal closes the permission dialog and finishes the
     * activity.
     */
    public void showAllPermissionsDemo() {
        Dialog dialog = new ConfirmDialog(this,
                null, getString(R.string.all_permissions_demo), getString(R.string.ok), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this::onDemoDialogDismissed);
        dialog.show();
    }

    private void onDemoDialogDismissed(DialogInterface dialog) {
        permissionDialog.dismiss();
        finish();
    }


    /**
     * A fixed three-page adapter. Positions 0 and 1 create a new fragment on each getItem,
     * position 2 returns the shared sonarFragment, and any other position yields null.
     */
    public class SonarPagerAdapter extends FragmentStatePagerAdapter {
        SonarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return SonarStepFragment.newInstance(true);
                case 1:
                    return SonarInfoFragment.newInstance(true);
                case 2:
                    return sonarFragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
