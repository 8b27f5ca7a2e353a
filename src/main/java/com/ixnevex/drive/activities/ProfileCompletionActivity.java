/*
 * Hosts the profile completion form and sends what the user submits to the server. The fragment
 * reports a submit through onProfileSubmitted. That call starts the network update and also stores
 * a local profile built from the request's birth date and gender, with fixed height and weight.
 * The screen closes with RESULT_OK on an HTTP 200 reply. It closes with RESULT_CANCELED after
 * repeated non-200 replies or when the user presses back.
 */
package com.ixnevex.drive.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import profile.ProfileCompletionFragment;

import com.ixnevex.drive.R;
import com.ixnevex.drive.api.requests.ProfileUpdateRequest;
import com.ixnevex.drive.persistence.tables.Profile;
import com.ixnevex.drive.ui.BaseActivity;

import app.util.ProfileMapper;

import api.SleepScoreRepository;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contains user profile completion.
 */
public class ProfileCompletionActivity extends BaseActivity implements ProfileCompletionFragment.Listener {

    /**
     * Counts only non-200 replies; network failures leave it unchanged.
     */
    int saveAttempts = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_completion);

        ProfileCompletionFragment fragment = ProfileCompletionFragment.newInstance(true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, but
        // then the transaction can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void sendProfileUpdate(final ProfileUpdateRequest request) {
        SleepScoreRepository repository = new SleepScoreRepository();
        // Weight and height are set to null on the request before it is sent.
        request.getData().setWeight(null);
        request.getData().setHeight(null);
        repository.updateUserProfile(request, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if(response.code() == 200) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The first and second non-200 replies show save_failed and raise saveAttempts
                    // to 1 and then 2. The third reply finds 2 and closes the screen with
                    // RESULT_CANCELED.
                    if (saveAttempts >= 2) {
                        setResult(RESULT_CANCELED);
                        Toast.makeText(ProfileCompletionActivity.this, R.string.sorry_trouble, Toast.LENGTH_LONG)
                                .show();
                        finish();
                    } else {
                        Toast.makeText(ProfileCompletionActivity.this, R.string.save_failed, Toast.LENGTH_SHORT)
                                .show();
                        saveAttempts++;
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A network failure is logged and shows a retry toast. It does not count toward
                // saveAttempts and leaves the screen open.
                Logger.tag("User Profile").info("Sent %s", t.getMessage());
                Toast.makeText(ProfileCompletionActivity.this, R.string.save_failed, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public void onProfileSubmitted(ProfileUpdateRequest request) {
        // The update runs asynchronously, so the local profile below is saved before the server
        // answers, whatever the outcome.
        sendProfileUpdate(request);

        Profile profile = new Profile();
        profile.setDateOfBirth(request.getData().getDateOfBirth());
        profile.setGender(request.getData().getGender());
        profile.setHeight(1.75);
        profile.setWeight(75.100);
        preferencesRepository.saveUserProfile(ProfileMapper.toUserProfile(profile));
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
