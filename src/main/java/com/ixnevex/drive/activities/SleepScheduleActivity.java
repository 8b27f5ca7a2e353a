/*
 * Lets the user pick a bedtime and a wake time on two time pickers, shows the time in bed between
 * them, and colours each card for day or night. onCreate reads the saved times from preferences,
 * and onResume loads them into the pickers (22:00 and 06:00 when none are stored) before wiring
 * the listeners. Each picker change updates the shared bedTime or wakeTime field and the profile's
 * minutes-since-midnight value, then recomputes the duration and styling. Done logs which times
 * changed and, except on the first visit, writes them to preferences, the profile table and a
 * background WorkManager job.
 */
package com.ixnevex.drive.activities;

import app.util.AppExecutors;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.work.Data;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.ixnevex.drive.R;
import com.ixnevex.drive.activities.navigation.GuideActivity;
import com.ixnevex.drive.models.TimeFrame;
import com.ixnevex.drive.models.User;
import com.ixnevex.drive.ui.BaseActivity;
import com.ixnevex.drive.views.BackgroundView;
import com.ixnevex.drive.workers.DatabaseUpdateWorkManager;

import app.util.AnalyticsLogger;
import logging.Logger;
import dialogs.ConfirmDialog;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Both TimeFrame pairs stay non-null after onResume, which the Done handler and
 * updateTimeInBedDisplay rely on.
 */
public class SleepScheduleActivity extends BaseActivity {

    @SuppressWarnings("FieldCanBeLocal")
    private BackgroundView bedtimeBackground;
    @SuppressWarnings("FieldCanBeLocal")
    private BackgroundView wakeTimeBackground;

    private TimePicker bedTimePicker;
    private TimePicker wakeTimePicker;
    @SuppressWarnings("FieldCanBeLocal")
    private TextView bedTimeTitle;
    @SuppressWarnings("FieldCanBeLocal")
    private TextView wakeTimeTitle;

    private TextView timeInBedText;
    private TimeFrame bedTime;
    private TimeFrame wakeTime;
    /**
     * Snapshot taken in onCreate, before any picker edits, so Done can tell whether each time
     * changed; null when nothing was stored.
     */
    private TimeFrame initialBedTime;
    private TimeFrame initialWakeTime;
    /**
     * Read from the launch extras; when true, Done opens GuideActivity with CLEAR_TOP before
     * finishing.
     */
    private boolean fromDeepLink;
    private View bedTimeBorder;
    private View wakeTimeBorder;
    /**
     * Created in onResume, so click handlers and onBackPressed assume onResume has already run.
     */
    protected AnalyticsLogger tracker;

    @Override
    public void onBackPressed() {
        tracker.logEvent("Sleep Schedule Back", "SleepSchedule", "ButtonPress");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_schedule);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromDeepLink = bundle.getBoolean("KEY_BOOLEAN_IS_DEEPLINK", false);
        }

        bedtimeBackground = findViewById(R.id.bedtime_background);
        wakeTimeBackground = findViewById(R.id.wake_time_background);
        bedTimePicker = findViewById(R.id.bed_time_picker);
        wakeTimePicker = findViewById(R.id.wake_time_picker);
        bedTimeTitle = findViewById(R.id.bed_time_title);
        wakeTimeTitle = findViewById(R.id.wake_time_title);
        timeInBedText = findViewById(R.id.time_in_bed);
        bedTimeBorder = findViewById(R.id.bed_time_boarder);
        wakeTimeBorder = findViewById(R.id.wake_time_boarder);
        // Both backgrounds are stopped so they show static gradients; updateTimeInBedDisplay stops
        // them again before recolouring.
        bedtimeBackground.stop();
        wakeTimeBackground.stop();

        wakeTime = preferencesRepository.getWakeTime();
        bedTime = preferencesRepository.getBedTime();
        initialBedTime = bedTime;
        initialWakeTime = wakeTime;

        // Follows the device's 12/24-hour setting; this also decides whether the amPm column that
        // tintTimePicker colours is shown.
        bedTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));
        wakeTimePicker.setIs24HourView(DateFormat.is24HourFormat(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();

        tracker = new AnalyticsLogger(this);
        tracker.logScreen("SleepScheduleViewController");

        // A missing stored time falls back to a default that is written both to the field and to
        // the picker, so the two agree.
        if (bedTime != null) {
            bedTimePicker.setHour(bedTime.getHour());
            bedTimePicker.setMinute(bedTime.getMinute());
        } else {
            bedTime = new TimeFrame(22, 0);
            bedTimePicker.setHour(22);
            bedTimePicker.setMinute(0);
        }

        if (wakeTime != null) {
            wakeTimePicker.setHour(wakeTime.getHour());
            wakeTimePicker.setMinute(wakeTime.getMinute());
        } else {
            wakeTime = new TimeFrame(6, 0);
            wakeTimePicker.setHour(6);
            wakeTimePicker.setMinute(0);
        }

        // Listeners are attached only after the pickers hold their starting values.
        setupTimeListeners();

        // Refresh the time in bed display after a short delay
        new Handler().postDelayed(() -> updateTimeInBedDisplay(), 100);
    }

    /**
     * The first time Done is pressed, it only reveals the first-time screen and clears that flag;
     * nothing is saved and the activity stays open. Saving and finishing happen on a later press.
     * Change events are logged only when an initial time existed and its hour or minute differs.
     */
    private void onDoneClicked(View view) {
        tracker.logEvent("Sleep Schedule Done", "SleepSchedule", "ButtonPress");
        if (initialBedTime != null && (initialBedTime.getHour() != bedTime.getHour() || initialBedTime.getMinute() != bedTime.getMinute())) {
            tracker.logEvent("Set Bed Time", "SleepSchedule", "ButtonPress");
        }
        if (initialWakeTime != null && (initialWakeTime.getHour() != wakeTime.getHour() || initialWakeTime.getMinute() != wakeTime.getMinute())) {
            tracker.logEvent("Set Wake Time", "SleepSchedule", "ButtonPress");
        }

        preferencesRepository.setSleepScheduleSet(true);

        if (preferencesRepository.isSleepScheduleFirstTime()) {
            findViewById(R.id.sleep_schedule_first_time_screen).setVisibility(View.VISIBLE);
            preferencesRepository.setSleepScheduleFirstTime(false);
        } else {
            preferencesRepository.setBedTime(bedTime);
            preferencesRepository.setWakeTime(wakeTime);
            // Times are stored as minutes since midnight; for example, 22:30 gives 22*60+30 =
            // 1350.
            profile.setTimeToGoToSleep(bedTime.getHour() * 60L + bedTime.getMinute());
            profile.setTimeToWakeUp(wakeTime.getHour() * 60L + wakeTime.getMinute());
            // This holds hour * 60 + minute, e.g. 06:30 -> 390.
            preferencesRepository.setTimeToWakeUp(profile.getTimeToWakeUp());
            // Runs after the profile holds the new minutes and before the database update and the
            // upload job.
            User.Sleep.setBedTimeNotification(profile, getApplicationContext());
            driveDatabase.profileDao().update(profile);

            saveSchedule();
            if (fromDeepLink) {
                Intent intent = new Intent(this, GuideActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
        }
    }

    private void onHelpClicked(View view) {
        tracker.logEvent("Sleep Schedule-i", "SleepSchedule", "ButtonPress");
        Dialog dialog = new ConfirmDialog(this, getString(R.string.set_my_bedtime), getString(R.string.sleep_schedule_popup_message), getString(R.string.ok), null);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Keeps the profile value and the TimeFrame field in step; for example, 23:15 sets 1395
     * minutes.
     */
    private void onBedTimeChanged(TimePicker tp, int hour, int minute) {
        profile.setTimeToGoToSleep(hour * 60L + minute);
        bedTime = new TimeFrame(hour, minute);
        updateTimeInBedDisplay();
    }

    private void onWakeTimeChanged(TimePicker tp, int hour, int minute) {
        profile.setTimeToWakeUp(hour * 60L + minute);
        wakeTime = new TimeFrame(hour, minute);
        updateTimeInBedDisplay();
    }

    /**
     * Builds a one-time request for DatabaseUpdateWorkManager whose input flags ask for a
     * user-profile update and carry the profile uid as a string.
     */
    private void enqueueProfileUpdate() {
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> uploadBuilder =
                new OneTimeWorkRequest.Builder(DatabaseUpdateWorkManager.class);

        Data.Builder dataBuilder = new
                Data.Builder();
        dataBuilder.putBoolean("is_update_call", false);
        dataBuilder.putBoolean("_is_update_user_profile", true);
        dataBuilder.putString("KEY_USER_PROFILE", String.valueOf(profile.getProfileUid()));
        uploadBuilder.setInputData(dataBuilder.build());

        WorkManager.getInstance(this).enqueue(uploadBuilder.build());
    }

    /**
     * The colour argument is a colour resource id. On API 29 and later the public setter is used.
     * Older versions set the private selector-wheel Paint by reflection and cast each child to
     * EditText, and any failure is only logged, per child.
     */
    @SuppressLint("NewApi")
    private void setPickerTextColor(NumberPicker numberPicker, int textColor) {
        final int count = numberPicker.getChildCount();
        final int color = getResources().getColor(textColor, null);
        if (Build.VERSION.SDK_INT >= 29) {
            numberPicker.setTextColor(color);
        } else {
            for (int i = 0; i < count; i++) {
                View child = numberPicker.getChildAt(i);
                try {
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                } catch (Exception e) {
                    Logger.d(e);
                }
            }
        }
    }

    /**
     * Wires both buttons and both pickers; it runs on every onResume, so each call replaces the
     * earlier listeners.
     */
    private void setupTimeListeners() {
        findViewById(R.id.sleep_schedule_done_button).setOnClickListener(this::onDoneClicked);
        findViewById(R.id.header_right_button).setOnClickListener(this::onHelpClicked);

        bedTimePicker.setOnTimeChangedListener(this::onBedTimeChanged);
        wakeTimePicker.setOnTimeChangedListener(this::onWakeTimeChanged);
    }

    /**
     * The gradient follows the given time. Times from 04:45 up to 17:59 get day text, tint and
     * border, and any other time gets night styling. For example, 04:44 is night, 04:45 is day and
     * 18:00 is night. Despite their names, the two int arguments carry the wake time in the second
     * case.
     */
    private void updateBackgroundForTime(int viewId, int bedTimeH, int bedTimeM) {
        switch (viewId) {
            case R.id.bedtime_background:
                BackgroundView background = findViewById(viewId);
                background.updateGradientForTime(bedTimeH, bedTimeM);
                if ((bedTimeH > 4 || (bedTimeH == 4 && bedTimeM >= 45)) && bedTimeH < 18) {
                    bedTimeTitle.setTextColor(getResources().getColor(R.color.day_text_color, null));
                    tintTimePicker(bedTimePicker, R.color.day_text_color);
                    bedTimeBorder.setBackground(ResourcesCompat.getDrawable
                            (getResources(), R.drawable.xml_rounded_boarder_day_sleep_scedule, null));
                } else {
                    bedTimeTitle.setTextColor(getResources().getColor(R.color.night_text_color, null));
                    tintTimePicker(bedTimePicker, R.color.night_text_color);
                    bedTimeBorder.setBackground(ResourcesCompat.getDrawable
                            (getResources(), R.drawable.xml_rounded_boarder_night_sleep_scedule, null));
                }
                break;

            case R.id.wake_time_background:
                BackgroundView freeCardBackground = findViewById(viewId);
                freeCardBackground.updateGradientForTime(bedTimeH, bedTimeM);
                if ((bedTimeH > 4 || (bedTimeH == 4 && bedTimeM >= 45)) && bedTimeH < 18) {
                    wakeTimeTitle.setTextColor(getResources().getColor(R.color.day_text_color, null));
                    tintTimePicker(wakeTimePicker, R.color.day_text_color);
                    wakeTimeBorder.setBackground(ResourcesCompat.getDrawable
                            (getResources(), R.drawable.xml_rounded_boarder_day_sleep_scedule, null));
                } else {
                    wakeTimeTitle.setTextColor(getResources().getColor(R.color.night_text_color, null));
                    tintTimePicker(wakeTimePicker, R.color.night_text_color);
                    wakeTimeBorder.setBackground(ResourcesCompat
                            .getDrawable(getResources(), R.drawable.xml_rounded_boarder_night_sleep_scedule, null));
                }
                break;
        }
    }

    /**
     * Recomputes the duration from the current fields, then restyles both cards, so it must run
     * after bedTime and wakeTime are non-null.
     */
    private void updateTimeInBedDisplay() {
        TimeFrame timeInBed = calculateTimeInBed(bedTime, wakeTime);
        timeInBedText.setText(getString(R.string.time_in_bed_time, timeInBed.getHour(), timeInBed.getMinute()));
        bedtimeBackground.stop();
        wakeTimeBackground.stop();
        updateBackgroundForTime(R.id.bedtime_background, bedTime.getHour(), bedTime.getMinute());
        updateBackgroundForTime(R.id.wake_time_background, wakeTime.getHour(), wakeTime.getMinute());
    }

    /**
     * Looks up the platform's internal ids for the hour, minute and amPm pickers and the divider,
     * and tints each of them with the given colour resource.
     */
    private void tintTimePicker(TimePicker tp, int color) {
        Resources resources = Resources.getSystem();
        int hourNumberPickerId = resources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = resources.getIdentifier("minute", "id", "android");
        int amPmNumberPickerId = resources.getIdentifier("amPm", "id", "android");
        int dividerId = resources.getIdentifier("divider", "id", "android");

        NumberPicker hourNumberPicker = (NumberPicker) tp.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = (NumberPicker) tp.findViewById(minuteNumberPickerId);
        NumberPicker amPmNumberPicker = (NumberPicker) tp.findViewById(amPmNumberPickerId);

        setPickerTextColor(hourNumberPicker, color);
        setPickerTextColor(minuteNumberPicker, color);
        setPickerTextColor(amPmNumberPicker, color);

        AppCompatTextView divider = tp.findViewById(dividerId);
        divider.setTextColor(getResources().getColor(color, null));
        divider.invalidate();
    }

    /**
     * Posts the enqueue onto the main-thread executor instead of calling it inline.
     */
    private void saveSchedule() {
        AppExecutors.mainThread().execute(this::enqueueProfileUpdate);
    }


    /**
     * Parses both times as HH:mm strings and subtracts them. When the wake time comes earlier in
     * the day, the span wraps past midnight. Lenient parsing turns "24:00" into the next day's
     * midnight, 24 hours after "00:00". For example, 22:30 to 06:15 gives -16h15m, so the result
     * is 1h30m to midnight plus 6h15m after it, which is 7h45m. Equal times give 0:00, and a parse
     * failure returns 0:00.
     */
    public TimeFrame calculateTimeInBed(TimeFrame bedTime, TimeFrame wakeTime) {
        try {
            // Create a SimpleDateFormat instance with the desired time format
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

            // Parse the input strings into Date objects with the specified time format
            Date inBedTime = dateFormat.parse(bedTime.getHour() + ":" + bedTime.getMinute());
            Date outBedTime = dateFormat.parse(wakeTime.getHour() + ":" + wakeTime.getMinute());

            // Calculate the duration of time spent in bed by subtracting the dates
            long timeInBedMillis = outBedTime.getTime() - inBedTime.getTime();

            // Handle cases where out bed time is before in bed time
            if (timeInBedMillis < 0) {
                // Calculate time from in bed to midnight
                Date midnight = dateFormat.parse("24:00");
                long toMidnight = midnight.getTime() - inBedTime.getTime();

                // Calculate time from midnight to out bed time
                Date startOfDay = dateFormat.parse("00:00");
                long fromMidnight = outBedTime.getTime() - startOfDay.getTime();

                // Combine the times for cases where out bed is before in bed
                timeInBedMillis = toMidnight + fromMidnight;
            }

            // Adjust for cases where the sum exceeds 24 hours
            timeInBedMillis %= 24 * 60 * 60 * 1000; // Ensure it's within 24 hours

            // Convert milliseconds to hours and minutes
            int hours = (int) (timeInBedMillis / (60 * 60 * 1000));
            // The remainder after whole hours, converted to minutes.
            int minutes = (int) ((timeInBedMillis % (60 * 60 * 1000)) / (60 * 1000));

            // Create and return the result TimeFrame
            return new TimeFrame(hours, minutes);
        } catch (ParseException e) {
            Logger.d(e);
        }

        return new TimeFrame(0, 0);
    }
}
