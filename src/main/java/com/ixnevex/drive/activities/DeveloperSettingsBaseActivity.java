/*
 * Builds a developer settings screen whose switches, number fields and buttons read and write
 * flags in preferencesRepository and query driveDatabase; subclasses only supply setUpExtras.
 * onCreate finds the views, fills the controls from stored values, and only then attaches
 * listeners, so restoring a control's state never writes it back. Text fields save through
 * afterTextChanged on every edit, while switches route to small private handlers that store a flag
 * and toggle which input groups are visible. Buttons copy identifiers to the clipboard, overwrite
 * stored tokens, show dialogs or send test events. setUpExtras runs last, after every built-in
 * control is wired.
 */
package com.ixnevex.drive.activities;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.dialog.ForceUpdateDialogFragment;
import app.dialog.PremiumUpgradeDialog;
import logging.Logger;
import app.util.StringUtilsKt;

import api.SleepScoreRepository;

import com.ixnevex.drive.DriveApplication;
import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.meditation.MeditationActivity;
import com.ixnevex.drive.persistence.tables.LogglyEvent;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.receivers.BedtimeNotificationReceiver;
import com.ixnevex.drive.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class DeveloperSettingsBaseActivity extends BaseActivity {

    /**
     * Assigned in onCreate before loadUnsupportedSessions runs, because that method sets this
     * list's adapter.
     */
    private ListView unsupportedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_settings);

        SwitchCompat sleepScoreSwitch = findViewById(R.id.fake_recording_switch);
        SwitchCompat fakeFalseAbsenceSwitch = findViewById(R.id.fake_false_absence_record_switch);
        SwitchCompat analyticsSwitch = findViewById(R.id.debug_analytics_switch);
        SwitchCompat unsupportedSessionSwitch = findViewById(R.id.debug_unsupported_session_switch);
        SwitchCompat lightSleepTriggerSwitch  = findViewById(R.id.debug_unsupported_session_light_sleep_trigger);
        SwitchCompat freeVersionSwitch = findViewById(R.id.debug_free_version_switch);
        SwitchCompat driftWavSwitch = findViewById(R.id.debug_drift_wav_recording);
        SwitchCompat audioInterruptionSwitch = findViewById(R.id.audio_interruption_switch);
        SwitchCompat debugResearchModeSwitch  = findViewById(R.id.debug_research_mode_switch);
        EditText analyticsTag = findViewById(R.id.analytics_tag);
        EditText sleepScoreInput = findViewById(R.id.sleep_score_input);
        EditText trtInput = findViewById(R.id.trt_input);
        EditText mindScoreInput;
        EditText bodyScoreInput;
        unsupportedList = findViewById(R.id.list_view_unsupported);

        // The stored value is shown before the watcher is added, so this setText does not trigger
        // a save.
        sleepScoreInput.setText(String.valueOf(preferencesRepository.getSleepScoreInput()));

        ((Button) findViewById(R.id.invalidateToken)).setOnClickListener(this::invalidateAccessToken);
        ((Button) findViewById(R.id.invalidateRefreshToken)).setOnClickListener(this::invalidateRefreshToken);
        ((Button) findViewById(R.id.invalidateTokenTime)).setOnClickListener(this::setInvalidateTokenTime);

        ((Button) findViewById(R.id.btn_show_upgrade)).setOnClickListener(this::showPremiumUpgrade);
        ((Button) findViewById(R.id.btn_force_crash)).setOnClickListener(DeveloperSettingsBaseActivity::forceCrash);

        loadUnsupportedSessions();

        // Saves on every keystroke. Typing "42" therefore briefly stores 4 before 42 replaces it,
        // and the other watched fields below behave the same way.
        sleepScoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text stores 0. Text that parseInt rejects, such as a lone "-" or a value past
            // 2147483647, is not stored.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    try {
                        preferencesRepository.setSleepScoreInput(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                        Logger.error(e);
                    }
                }else{
                    preferencesRepository.setSleepScoreInput(0);
                }

            }
        });

        trtInput.setText(String.valueOf(preferencesRepository.getTrtInput()));

        trtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores 0. Other parsed values are capped with Math.min, so 900 stores
                // 840 while a negative value such as -5 is kept as is. Unparsable text is not
                // stored.
                if (s.length() > 0) {
                    try {
                        int input = Integer.parseInt(s.toString());
                        preferencesRepository.setTrtInput(Math.min(input, 840));
                    } catch (NumberFormatException e) {
                        Logger.error(e);
                    }
                }else{
                    preferencesRepository.setTrtInput(0);
                }
            }
        });

        // The mind and body fields are found only now, but they follow the same order as the
        // fields above: show the stored value first, then attach the watcher.
        mindScoreInput = findViewById(R.id.mind_score_input);
        mindScoreInput.setText(String.valueOf(preferencesRepository.getMindScoreInput()));

        mindScoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores 0. The value is not clamped, and text that parseInt rejects is
                // not stored.
                if (s.length() > 0) {
                    try {
                        int input = Integer.parseInt(s.toString());
                        preferencesRepository.setMindScoreInput(input);
                    } catch (NumberFormatException e) {
                        Logger.error(e);
                    }
                }else{
                    preferencesRepository.setMindScoreInput(0);
                }
            }
        });

        bodyScoreInput = findViewById(R.id.body_score_input);
        bodyScoreInput.setText(String.valueOf(preferencesRepository.getBodyScoreInput()));

        bodyScoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the mind score field: 0 when empty, no clamping, and unparsable
                // text is skipped.
                if (s.length() > 0) {
                    try {
                        int input = Integer.parseInt(s.toString());
                        preferencesRepository.setBodyScoreInput(input);
                    } catch (NumberFormatException e) {
                        Logger.error(e);
                    }
                }else{
                    preferencesRepository.setBodyScoreInput(0);
                }
            }
        });

        TextView analyticsVersionTag = findViewById(R.id.analytics_version_tag);
        TextView versionSpace = findViewById(R.id.version_space);

        // versionSpace shows the version name and code joined by a dash; for example, name 3.1 and
        // code 57 give "3.1-57". If the package lookup fails, both text views keep their layout
        // text.
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            analyticsVersionTag.setText(packageInfo.versionName);
            versionSpace.setText(packageInfo.versionName + "-" + packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
        }

        // Switch states are restored here, before their listeners are attached further down, so
        // these setChecked calls never reach the handlers. The unsupported session switch is not
        // restored and starts in its layout state.
        sleepScoreSwitch.setChecked(preferencesRepository.isSleepScoreEnabled());
        analyticsSwitch.setChecked(preferencesRepository.isAnalyticsTagEnabled());
        audioInterruptionSwitch.setChecked(preferencesRepository.isAudioInterruption());
        freeVersionSwitch.setChecked(preferencesRepository.isFreeVersion());
        debugResearchModeSwitch.setChecked(preferencesRepository.isResearchMode());
        driftWavSwitch.setChecked(preferencesRepository.isDriftWavRecording());
        lightSleepTriggerSwitch.setChecked(preferencesRepository.isUnsupportedSessionLightSleepTrigger());

        // INVISIBLE rather than GONE keeps each view's space, so swapping the version label and
        // the tag field does not shift neighbouring views. onAnalyticsTagToggle repeats this
        // branch on later changes.
        if (preferencesRepository.isAnalyticsTagEnabled()) {
            analyticsVersionTag.setVisibility(View.INVISIBLE);
            analyticsTag.setVisibility(View.VISIBLE);
            analyticsTag.setText(preferencesRepository.getAnalyticsTag());
        } else {
            analyticsVersionTag.setVisibility(View.VISIBLE);
            analyticsTag.setVisibility(View.INVISIBLE);
        }

        // Mirrors the checked branch of onSleepScoreToggle, so the screen opens in the state the
        // switch itself would produce. When the flag is off, the layout's own visibility stands.
        if (preferencesRepository.isSleepScoreEnabled()) {
            View inputs = findViewById(R.id.score_inputs);
            inputs.setVisibility(View.VISIBLE);
            fakeFalseAbsenceSwitch.setChecked(preferencesRepository.isFakeFalseAbsenceRecord());

            View trt = findViewById(R.id.trt_inputs);
            trt.setVisibility(View.GONE);
        }

        // The lambdas pass related views into the handlers, which is why those views are kept as
        // locals here instead of fields.
        sleepScoreSwitch.setOnCheckedChangeListener((compoundButton, b) -> onSleepScoreToggle(fakeFalseAbsenceSwitch, compoundButton, b));
        fakeFalseAbsenceSwitch.setOnCheckedChangeListener(this::setFakeFalseAbsenceRecord);
        analyticsSwitch.setOnCheckedChangeListener((compoundButton, b) -> onAnalyticsTagToggle(analyticsVersionTag, analyticsTag, compoundButton, b));
        // This switch only changes visibility, through onTrtInputsToggle, and writes no
        // preference.
        unsupportedSessionSwitch.setOnCheckedChangeListener((compoundButton, b) -> onTrtInputsToggle(fakeFalseAbsenceSwitch, compoundButton, b));
        lightSleepTriggerSwitch.setOnCheckedChangeListener(this::setUnsupportedSessionLightSleepTrigger);
        freeVersionSwitch.setOnCheckedChangeListener(this::setFreeVersion);
        debugResearchModeSwitch.setOnCheckedChangeListener(this::setResearchMode);
        driftWavSwitch.setOnCheckedChangeListener(this::setDriftWavRecording);

        analyticsTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, including text of only spaces, is not saved, so clearing the field
                // keeps the previous tag. Non-blank text is stored untrimmed, so " a " keeps its
                // spaces.
                if (s.toString().trim().length() > 0) {
                         preferencesRepository.setAnalyticsTag(s.toString());
                }

            }
        });

        findViewById(R.id.dev_menu_send_notification).setOnClickListener(this::sendBedtimeNotification);
        findViewById(R.id.dev_menu_clear_presleep).setOnClickListener(this::clearPreSleepQuestions);

        // Both values are fixed strings shown as written, not read from preferences or build
        // settings.
        TextView sdkSpaceTv = findViewById(R.id.sdk_space);
        sdkSpaceTv.setText("2.10.15");

        TextView envSpaceTv = findViewById(R.id.env_space);
        envSpaceTv.setText("https://api.nightly.example/");

        TextView numberOfRecordsSpaceTv = findViewById(R.id.records_space);
        // The count comes from a synchronous DAO call made while onCreate runs.
        numberOfRecordsSpaceTv.setText(String.valueOf(driveDatabase.sleepRecordDao().recordCount()));

        // Each identifier view below shows a stored value and copies that same value to the
        // clipboard when tapped.
        TextView userIdTv = findViewById(R.id.user_id_space);
        userIdTv.setText(preferencesRepository.getUserId());
        userIdTv.setOnClickListener(this::copyUserId);

        TextView deviceIdTv = findViewById(R.id.device_id_space);
        deviceIdTv.setText(preferencesRepository.getDeviceId());
        deviceIdTv.setOnClickListener(this::copyDeviceId);

        TextView fcmTokenTv = findViewById(R.id.fcm_token_space);
        fcmTokenTv.setText(preferencesRepository.getFcmToken());
        fcmTokenTv.setOnClickListener(this::copyFcmToken);

        TextView firebaseInstallationToken = findViewById(R.id.firebase_installation_token_space);
        firebaseInstallationToken.setText(preferencesRepository.getInstallationToken());
        firebaseInstallationToken.setOnClickListener(this::copyInstallationToken);

        TextView firebaseAbTestingValuesTv = findViewById(R.id.firebase_ab_testing_values_space);
        firebaseAbTestingValuesTv.setText(preferencesRepository.getFirebaseAbTestingValues());

        findViewById(R.id.dev_menu_send_loggly_event).setOnClickListener(this::sendLogglyTestEvent);


        // This field is saved only when the set button is pressed, unlike the watched fields
        // above.
        EditText nightsTrackedMockedEt = findViewById(R.id.nights_tracked_mocked_et);
        nightsTrackedMockedEt.setText(String.valueOf(preferencesRepository.getNightsTracked()));
        findViewById(R.id.nights_tracked_set_button).setOnClickListener(view -> setNightsTracked(nightsTrackedMockedEt, view));
        findViewById(R.id.nights_tracked_clear_button).setOnClickListener(view -> clearNightsTracked(nightsTrackedMockedEt, view));

        findViewById(R.id.dev_opt_force_update_dialog_01).setOnClickListener(this::showForceUpdateOne);
        findViewById(R.id.dev_opt_force_update_dialog_02).setOnClickListener(this::showForceUpdateTwo);
        findViewById(R.id.dev_opt_force_update_dialog_03).setOnClickListener(this::showForceUpdateThree);

        findViewById(R.id.btn_meditation_screen).setOnClickListener(this::openMeditation);

        audioInterruptionSwitch.setOnCheckedChangeListener((compoundButton, b) -> setAudioInterruption(compoundButton, b));

        // Called last, so subclass additions run after every built-in control is set up and can
        // rely on it.
        setUpExtras();
    }

    /**
     * Subclass hook, invoked once at the end of onCreate.
     */
    public abstract void setUpExtras();

    /**
     * Replaces the stored access token with "xx" plus the token's characters at indexes 20 and 21,
     * which gives a four-character token. A stored token shorter than 22 characters makes
     * substring throw, and nothing is saved. After saving, it shows the old and new values and
     * logs an event tagged TokenRefreshAuthenticator.
     */
    private void invalidateAccessToken(View view) {
        String oldToken = preferencesRepository.getAccessToken();
        String newToken = "xx" + oldToken.substring(20, 22);
        preferencesRepository.setAccessToken(newToken);
        Toast.makeText(this, "old:" + oldToken + "\n" + "New:" + newToken, Toast.LENGTH_LONG).show();
        DriveApplication.getInstance().logEvent("TokenRefreshAuthenticator", "received_400 - kicking user out");
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the same permission that requestStoragePermission asks
     * for.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Lists the ids of the records the DAO returns as unsupported for "drift", one row per record;
     * an empty result leaves the list empty.
     */
    private void loadUnsupportedSessions() {
        List<SleepRecord> unsupportedSleepRecords = driveDatabase.sleepRecordDao().getUnsupportedSleepRecords("drift");
        List<String> unsupportedRecordIds = new ArrayList<>();

        for (SleepRecord unsupportedSleepRecord : unsupportedSleepRecords) {
            unsupportedRecordIds.add(String.valueOf(unsupportedSleepRecord.getRecordId()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, unsupportedRecordIds) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The text colour is set on every call, so recycled convertViews also come back
                // with white text.
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(Color.WHITE);
                return view;
            }
        };
        unsupportedList.setAdapter(adapter);
    }

    /**
     * Decodes the stored refresh token, swaps its first two characters for "xx" and re-encodes it,
     * so decoded "abcdef" becomes "xxcdef". The decoded text needs at least two characters,
     * otherwise substring throws before anything is saved.
     */
    private void invalidateRefreshToken(View view) {
        String oldToken = StringUtilsKt.decodeBase64(preferencesRepository.getRefreshToken());
        String newToken = StringUtilsKt.encodeBase64("xx" + oldToken.substring(2));
        preferencesRepository.setRefreshToken(newToken);
        Toast.makeText(this, "old:" + oldToken + "\n" + "New:" + newToken, Toast.LENGTH_LONG).show();
    }

    private void setFreeVersion(CompoundButton compoundButton, boolean isChecked) {
        preferencesRepository.setFreeVersion(isChecked);
    }

    private void setResearchMode(CompoundButton compoundButton, boolean isChecked) {
        preferencesRepository.setResearchMode(isChecked);
    }

    /**
     * The flag is saved at once even when permission is missing. requestPermissions only starts
     * the prompt and returns, so the stored value does not depend on the user's answer.
     */
    private void setDriftWavRecording(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked && !hasStoragePermission()) {
            requestStoragePermission();
        }
        preferencesRepository.setDriftWavRecording(isChecked);
    }

    private void requestStoragePermission() {
        // 1000 is the request code returned with the permission result.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }

    private void sendBedtimeNotification(View view) {
        // Names BedtimeNotificationReceiver directly and sets the action string that the broadcast
        // carries.
        Intent bedtimeIntent = new Intent(DeveloperSettingsBaseActivity.this, BedtimeNotificationReceiver.class);
        bedtimeIntent.setAction("com.ixnevex.max.ACTION.BEDTIME.NOTIFICATION");
        sendBroadcast(bedtimeIntent);
    }

    /**
     * Clears the local pre-sleep question table, then uploads an empty list of selected questions
     * through SleepScoreRepository.
     */
    private void clearPreSleepQuestions(View view) {
        driveDatabase.preSleepQuestionDao().clearTable();
        new SleepScoreRepository().uploadSelectedQuestions(new ArrayList<>());
    }

    /**
     * The copy handlers share one shape: build plain-text ClipData, set it only if the clipboard
     * service exists, and show the copied toast either way.
     */
    private void copyUserId(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.user_id), preferencesRepository.getUserId());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(DeveloperSettingsBaseActivity.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();

    }

    private void copyDeviceId(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.device_id), preferencesRepository.getDeviceId());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(DeveloperSettingsBaseActivity.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    private void copyFcmToken(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.user_id), preferencesRepository.getFcmToken());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(DeveloperSettingsBaseActivity.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    private void copyInstallationToken(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.user_id), preferencesRepository.getInstallationToken());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(DeveloperSettingsBaseActivity.this, getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Falls back to an empty LogglyEvent when building the test event throws
     * NameNotFoundException, so one row is inserted in both cases.
     */
    private void sendLogglyTestEvent(View view) {
        LogglyEvent event;
        try {
            event = LogglyEvent.generateTestEvent(DeveloperSettingsBaseActivity.this, preferencesRepository);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
            event = new LogglyEvent();
        }
        driveDatabase.logglyEventDao().insert(event);
    }

    /**
     * Stores the current time in epoch milliseconds.
     */
    private void setInvalidateTokenTime(View view) {
        preferencesRepository.setInvalidateTokenTime(System.currentTimeMillis());
        Toast.makeText(this, "new Time set", Toast.LENGTH_LONG).show();
    }

    /**
     * An empty field stores 0. Text that parseInt rejects is not stored.
     */
    private void setNightsTracked(EditText nightsTrackedMockedEt, View view) {
        if (!nightsTrackedMockedEt.getText().toString().isEmpty()){
            try {
                preferencesRepository.setNightsTracked(Integer.parseInt(nightsTrackedMockedEt.getText().toString()));
            } catch (NumberFormatException e) {
                Logger.error(e);
            }
        }else{
            preferencesRepository.setNightsTracked(0);
        }
    }

    /**
     * Resets the field and the stored count together, so the screen and the preference agree at 0.
     */
    private void clearNightsTracked(EditText nightsTrackedMockedEt, View view) {
        nightsTrackedMockedEt.setText("0");
        preferencesRepository.setNightsTracked(0);
    }

    private void showForceUpdateOne(View view) {
        showForceUpdateDialog(1);
    }

    private void showForceUpdateTwo(View view) {
        showForceUpdateDialog(2);
    }

    private void showForceUpdateThree(View view) {
        showForceUpdateDialog(3);
    }

    /**
     * type arrives from the three buttons as 1, 2 or 3, with an empty second argument.
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog, and
     * show commits the new transaction it is given.
     */
    private void showForceUpdateDialog(int type) {
        DialogFragment forceUpdateDialogFragment = ForceUpdateDialogFragment.Companion.newInstance(type, "");
        forceUpdateDialogFragment.setCancelable(false);
        forceUpdateDialogFragment.show(getSupportFragmentManager().beginTransaction(), "Force update Dialog");
    }

    private void openMeditation(View view) {
        startActivity(new Intent(this, MeditationActivity.class));
    }

    private void setAudioInterruption(CompoundButton compoundButton, boolean isChecked) {
        preferencesRepository.setAudioInterruption(isChecked);

    }

    /**
     * The registered listener opens the subscription screen when upgrade is chosen and does
     * nothing on dismiss.
     */
    private void showPremiumUpgrade(View view) {
        PremiumUpgradeDialog premiumUpgradeDialog = new PremiumUpgradeDialog();
        premiumUpgradeDialog.registerListener(new SubscriptionDialogListener(this));
        premiumUpgradeDialog.show(getSupportFragmentManager(), "PremiumUpgradeDialog");
    }

    /**
     * Static because it uses no activity state. The exception leaves the click handler uncaught on
     * the main thread, which ends the process.
     */
    private static void forceCrash(View view) {
        throw new RuntimeException("Force crash: TEST only");
    }

    /**
     * Saves the flag, then either shows the score inputs and syncs the fake-absence switch (when
     * on) or hides the score inputs (when off); the TRT inputs are hidden in both branches. If the
     * sync changes that switch, its listener writes the same stored value back.
     */
    private void onSleepScoreToggle(SwitchCompat fakeFalseAbsenceSwitch, CompoundButton compoundButton, boolean b) {
        preferencesRepository.setSleepScoreEnabled(b);
        if (b) {
            View inputs = findViewById(R.id.score_inputs);
            inputs.setVisibility(View.VISIBLE);
            fakeFalseAbsenceSwitch.setChecked(preferencesRepository.isFakeFalseAbsenceRecord());

            View trt = findViewById(R.id.trt_inputs);
            trt.setVisibility(View.GONE);
        } else {
            View inputs = findViewById(R.id.score_inputs);
            inputs.setVisibility(View.GONE);
            View trt = findViewById(R.id.trt_inputs);
            trt.setVisibility(View.GONE);
        }
    }

    private void setFakeFalseAbsenceRecord(CompoundButton compoundButton, boolean isChecked) {
        preferencesRepository.setFakeFalseAbsenceRecord(isChecked);
    }

    /**
     * Stores the flag and repeats the visibility swap from onCreate; enabling also reloads the
     * stored tag into the field.
     */
    private void onAnalyticsTagToggle(TextView analyticsVersionTag, EditText analyticsTag, CompoundButton compoundButton, boolean b) {
        preferencesRepository.setAnalyticsTagEnabled(b);
        if (b) {
            analyticsVersionTag.setVisibility(View.INVISIBLE);
            analyticsTag.setVisibility(View.VISIBLE);
            analyticsTag.setText(preferencesRepository.getAnalyticsTag());
        } else {
            analyticsVersionTag.setVisibility(View.VISIBLE);
            analyticsTag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing while sleep score is disabled. Otherwise, checked shows the score inputs and
     * hides TRT, and unchecked hides the score inputs and shows TRT, the only place in this class
     * that makes trt_inputs visible.
     */
    private void onTrtInputsToggle(SwitchCompat fakeFalseAbsenceSwitch, CompoundButton compoundButton, boolean b) {
        if (preferencesRepository.isSleepScoreEnabled()) {
            if (b) {
                View inputs = findViewById(R.id.score_inputs);
                inputs.setVisibility(View.VISIBLE);
                fakeFalseAbsenceSwitch.setChecked(preferencesRepository.isFakeFalseAbsenceRecord());

                View trt = findViewById(R.id.trt_inputs);
                trt.setVisibility(View.GONE);
            } else {
                View inputs = findViewById(R.id.score_inputs);
                inputs.setVisibility(View.GONE);
                View trt = findViewById(R.id.trt_inputs);
                trt.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setUnsupportedSessionLightSleepTrigger(CompoundButton buttonView, boolean isChecked) {
        preferencesRepository.setUnsupportedSessionLightSleepTrigger(isChecked);
    }

}
