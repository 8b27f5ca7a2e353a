/*
 * Edits the user's first name, and the last name when either last-name flag is on. Save checks
 * that the required fields are not empty; an empty field shows a dialog whose dismissal closes the
 * screen. Otherwise taps within one second are ignored, and the update is sent through
 * SleepScoreRepository. Only an HTTP 200 stores the names in preferences and shows a toast before
 * going back; any other response or a failure resets the tap timer so save can be tried again.
 */
package com.ixnevex.drive.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevex.drive.R;
import com.ixnevex.drive.api.requests.UserUpdateRequest;
import com.ixnevex.drive.ui.BaseActivity;

import dialogs.ConfirmDialog;
import logging.Logger;
import api.SleepScoreRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.util.FeatureFlags;

public class ActivityZenviMexName extends BaseActivity implements View.OnClickListener {

    EditText firstNameField;
    EditText lastNameField;
    TextView saveButton;
    TextView cancelButton;
    /**
     * elapsedRealtime of the last accepted save tap. Resetting it to 0 lets the next tap through
     * immediately.
     */
    private long lastClickTime = 0;


    /**
     * When includeLastName is false, an empty last name is sent and the stored last name is left
     * unchanged.
     */
    private void saveUser(final boolean includeLastName) {
        // build data for the request
        String lastName = includeLastName ? lastNameField.getText().toString().trim() : "";
        final String firstName = firstNameField.getText().toString().trim();
        UserUpdateRequest.Data data = new UserUpdateRequest.Data(firstName, lastName);
        UserUpdateRequest request = new UserUpdateRequest(data);
        SleepScoreRepository repository = new SleepScoreRepository();
        repository.updateUser(request, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only exactly 200 counts as success, so any other code, including other 2xx
                // codes, takes the else branch.
                if (response.code() == 200) {
                    Logger.tag("User Update").log("doUpdateUser onResponse httpCode=%s", response.code());
                    // The text sent in the request is what gets stored. Writes run on the
                    // disk thread, then the toast and exit run on the main thread.
                    appExecutors.diskIO().execute(() -> {
                        preferencesRepository.saveFirstName(firstName);
                        if (includeLastName) {
                            preferencesRepository.saveLastName(lastName);
                        }
                        appExecutors.mainThread().execute(this::showSuccessAndExit);
                    });

                } else {
                    // httpCode is not 200, allow the save to be tapped again
                    ActivityZenviMexName.this.lastClickTime = 0;
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // API request failed, allow the save to be tapped again
                ActivityZenviMexName.this.lastClickTime = 0;
                Logger.tag("User Update").log("doUpdateUser onFailure=%s", t.getMessage());
            }

            // The callback can arrive after the user has left, so going back is skipped once the
            // activity is finishing or destroyed. The toast uses the application context, so it
            // still shows in that case.
            private void showSuccessAndExit() {
                Toast.makeText(getApplicationContext(), getString(R.string.update_successful), Toast.LENGTH_SHORT).show();
                if (!isFinishing() && !isDestroyed()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Dismissing the empty-field dialog closes the whole screen, not just the dialog.
     */
    private void onDialogDismissed(DialogInterface dialogInterface) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtProfileNameSave:
                // The last name is required when either flag is on, the same rule onCreate uses to
                // show the field.
                boolean includeLastNameLogic = FeatureFlags.isLastNameEnabled() ||
                        FeatureFlags.isLastNameFieldVisible();
                if (firstNameField.getText().toString().trim().isEmpty() ||
                        (includeLastNameLogic && lastNameField.getText().toString().trim().isEmpty())) {
                    ConfirmDialog dialog = new ConfirmDialog(this,
                            getString(R.string.dialog_emptyfield_title),
                            getString(R.string.dialog_emptyfield_body),
                            getString(R.string.ok),
                            null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setOnDismissListener(this::onDialogDismissed);
                    dialog.show();
                } else {
                    // Example: an accepted tap at 5000 ms followed by one at 5600 ms gives 600,
                    // under 1000, so the second tap is dropped.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    saveUser(includeLastNameLogic);
                }
                break;
            case R.id.btnProfileCancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_name);

        firstNameField = findViewById(R.id.edtFirstName);
        firstNameField.setText(preferencesRepository.getFirstName());
        lastNameField = findViewById(R.id.edtLastName);
        // With both flags off, the field is hidden and its stored value is not loaded.
        if (!FeatureFlags.isLastNameEnabled() && !FeatureFlags.isLastNameFieldVisible()) {
            lastNameField.setVisibility(View.GONE);
        } else {
            lastNameField.setText(preferencesRepository.getLastName());
        }
        cancelButton = findViewById(R.id.btnProfileCancel);
        saveButton =  findViewById(R.id.txtProfileNameSave);
        saveButton.setOnClickListener(this);
        // Taps on the first-name field reach onClick, but no case matches its id, so nothing
        // happens.
        firstNameField.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
