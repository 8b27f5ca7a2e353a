/*
 * Hosts the sleep summary for one sleep record and decides where back navigation leads. onCreate
 * loads the record named by the RECORD_ID extra from the database. It passes that record, with the
 * audio-interruption flag, to a SleepSummaryFragment placed in the fragment container. When the
 * intent has no extras, the fragment gets a null record and false.
 */
package com.ixnevex.drive.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GoToSleepActivity;
import com.ixnevex.drive.activities.navigation.GuideActivity;
import com.ixnevex.drive.persistence.tables.SleepRecord;
import com.ixnevex.drive.ui.BaseActivity;

import java.util.Random;

import sleep.summary.SleepSummaryFragment;

public class ProcessingAndSummaryActivity extends BaseActivity {
    private SleepRecord sleepRecord;
    int randomNumber;
    private boolean exceedsAudioInterruptedThreshold;

    @Override
    public void onBackPressed() {
        // While recording is active, back returns to the go-to-sleep screen. Otherwise it stores
        // the time this summary was left and goes to the guide. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing instance of the target forward and closes the activities above it.
        if (DebugPreferences.isRecordingActive()) {
            Intent intent = new Intent(this, GoToSleepActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            DebugPreferences.setLastSummaryTime(System.currentTimeMillis());
            Intent intent = new Intent(this, GuideActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing_and_summery);

        if(getIntent().getExtras() != null) {
            long sleepRecordId = getIntent().getExtras().getLong("RECORD_ID");
            sleepRecord = driveDatabase.sleepRecordDao().getSleepRecordById(sleepRecordId);
            exceedsAudioInterruptedThreshold = getIntent().getExtras().getBoolean("KEY_INTENT_EXCEEDS_AUDIO_INTERRUPTED_THRESHOLD");
        }

        // nextInt(8) gives 0 to 7, so the value lies between 3 and 10 inclusive.
        randomNumber = new Random().nextInt(8) + 3;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, SleepSummaryFragment.newInstance(sleepRecord, exceedsAudioInterruptedThreshold), "");
        transaction.commit();
    }

}
