package com.ixnevex.drive.activities;

import android.content.Context;

import com.ixnevex.drive.DriveApplication;

import app.dalvinex.AppPreferences;
import app.preferences.AlarmPreferences;
import app.preferences.AuthPreferences;
import app.preferences.MaxPreferences;
import app.preferences.NonClearablePreferences;
import app.preferences.RemoteConfigPreferences;
import app.preferences.SessionPreferences;
import app.preferences.UserPreferences;

/**
 * Static access to the app's stored settings for screens that read them without an injected
 * AppPreferences: the tracking flag the recording service keeps, the user's name, and
 * the time the morning summary was last left (kept in its own file).
 */
final class DebugPreferences {

    private static final String PREF_NAME = "debug_preferences";
    private static final String KEY_LAST_SUMMARY_TIME = "KEY_LONG_LAST_SUMMARY_TIME";

    private DebugPreferences() {
    }

    private static AppPreferences preferences() {
        Context context = DriveApplication.getInstance();
        return new AppPreferences(new app.preferences.AppPreferences(context), new UserPreferences(context),
                new AlarmPreferences(context), new SessionPreferences(context), new MaxPreferences(context),
                new AuthPreferences(context), new RemoteConfigPreferences(context),
                new NonClearablePreferences(context));
    }

    static boolean isRecordingActive() {
        return preferences().isCurrentlyTracking();
    }

    static void setLastSummaryTime(long millis) {
        DriveApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit().putLong(KEY_LAST_SUMMARY_TIME, millis).apply();
    }

    static String getUserName() {
        return preferences().getFirstName();
    }
}
