/*
 * Shows the profile screen, first refreshing the saved answers when the last refresh is at least a
 * day old. On each resume the progress bar is shown. If an update is due, a one-time WorkManager
 * job is enqueued to fetch the profile answers. The fragment then appears only when a
 * SavedAnswersEvent arrives on the bus, which this activity listens to between onStart and onStop.
 * Otherwise the profile fragment is shown at once.
 */
package com.ixnevex.drive.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.profile.ProfileFragment;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;
import com.squareup.otto.Subscribe;

import events.SavedAnswersEvent;

import java.util.concurrent.TimeUnit;

public class ProfileActivity extends BaseActivity {
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation_header);
        progressBar = findViewById(R.id.progress_bar);
    }

    /**
     * The update is due once at least 24 hours (86,400,000 ms) have passed since the stored time.
     * For example, a stored value of now minus 90,000,000 ms is due, and now minus 3,600,000 ms is
     * not.
     */
    private boolean isUpdateDue() {
        long last = preferencesRepository.getLastSavedAnswersUpdate();
         return (System.currentTimeMillis() - last) >= TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Each call replaces whatever is in the fragment container with a new ProfileFragment, so
     * repeated resumes do not stack fragments.
     */
    private void showZenviMex() {
        progressBar.setVisibility(View.GONE);
        ProfileFragment profileFragment = ProfileFragment.newInstance();
        FragmentTransaction profileFragmentTransaction = getSupportFragmentManager().beginTransaction();
        profileFragmentTransaction.replace(R.id.fragment_container, profileFragment, "");
        profileFragmentTransaction.commit();
    }

    /**
     * Listen to user request to update profile questions.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered. Any exception here is caught, so pausing does not fail.
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar stays visible until showZenviMex hides it. When an update is due, that
        // happens only when a SavedAnswersEvent arrives.
        progressBar.setVisibility(View.VISIBLE);

        if(isUpdateDue()) {
            // update profile answers
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager.class);
            Data.Builder inputDataBuilder = new Data.Builder();
            // Of these three worker flags, only the profile-answers fetch is set to true.
            inputDataBuilder.putBoolean("is_update_call", false);
            inputDataBuilder.putBoolean("_is_history_update", false);
            inputDataBuilder.putBoolean("_is_get_profile_answers", true);
            requestBuilder.setInputData(inputDataBuilder.build());
            WorkManager.getInstance(this).enqueue(requestBuilder.build());

        } else {
            showZenviMex();
        }
        // The receiver is registered on every resume and unregistered on every pause, which keeps
        // the two calls paired.
        registerReceiver(updateReceiver, new IntentFilter("update_profile_questions"));
    }

    @Subscribe
    public void onSavedAnswersReceived(SavedAnswersEvent savedAnswersEvent) {
        showZenviMex();
    }

    @Override
    public void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the slide animation applies to the closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
