/*
 * Reads and writes SDK settings in the SharedPreferences passed to the constructor. These cover
 * the smart-alarm flags and times, the user profile fields and the session switches. Each setter
 * writes with apply, and each getter returns its default when the key was never stored.
 */
package settings;

import android.content.SharedPreferences;

import com.dorvedor.drive.model.UserProfile;

/**
 * The Drive SDK's settings over its SharedPreferences ("com.dorvedor.drive.prefs"): smart alarm
 * state, the stored user profile and the session switches.
 */
public class InterruptionListener {
    private static final String KEY_ALARM_ENABLED = "alarm.enabled";
    private static final String KEY_ALARM_TIME = "alarm.time";
    private static final String KEY_ALARM_WINDOW = "alarm.window";
    private static final String KEY_ALARM_FIRED = "alarm.fired";

    public final SharedPreferences preferences;

    public InterruptionListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isSmartAlarmSet() {
        return preferences.getBoolean(KEY_ALARM_ENABLED, false);
    }

    /**
     * apply writes to disk asynchronously, but later reads through the same SharedPreferences
     * object already see the new value.
     */
    public void setAlarmEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ALARM_ENABLED, enabled).apply();
    }

    /**
     * Returns 0 when no alarm time was stored.
     */
    public long getAlarmTime() {
        return preferences.getLong(KEY_ALARM_TIME, 0L);
    }

    public void setAlarmTime(long time) {
        preferences.edit().putLong(KEY_ALARM_TIME, time).apply();
    }

    public void setAlarmWindow(int minutes) {
        preferences.edit().putInt(KEY_ALARM_WINDOW, minutes).apply();
    }

    public void setAlarmFired(boolean fired) {
        preferences.edit().putBoolean(KEY_ALARM_FIRED, fired).apply();
    }

    /**
     * Stores the profile under the keys UserProfileLoader reads; null removes them.
     */
    public void saveProfile(UserProfile profile) {
        SharedPreferences.Editor editor = preferences.edit();
        if (profile == null) {
            editor.remove("user.profile.age").remove("user.profile.height.ft").remove("user.profile.height.in")
                    .remove("user.profile.weight").remove("user.profile.gender");
        } else {
            // Gender is stored as its enum ordinal, so reordering the enum changes what earlier
            // stored values mean.
            editor.putInt("user.profile.age", profile.getAge())
                    .putInt("user.profile.height.ft", profile.getHeightFeet())
                    .putInt("user.profile.height.in", profile.getHeightInch())
                    .putFloat("user.profile.weight", profile.getWeight())
                    .putInt("user.profile.gender", profile.getGender().ordinal());
        }
        // A single apply commits either all five removals or all five writes together.
        editor.apply();
    }

    public boolean isAutoPauseEnabled() {
        // Auto-pause is on until it is stored as false.
        return preferences.getBoolean("com.dorvedor.drive.isAutoPauseEnabled", true);
    }

    /**
     * The user-activity monitors (touch, movement, charging) belong to auto-pause.
     */
    public boolean isActivityMonitoringEnabled() {
        return isAutoPauseEnabled();
    }

    public boolean isStereoPlayback() {
        // Without a stored choice, stereo follows the hardware: it is on when the device has two
        // speakers.
        return preferences.getBoolean("com.dorvedor.drive.stereoSpeakers", !RecordingSettings.isMonoDevice());
    }

    /**
     * True while the volume observer must not see the SDK's own volume changes.
     */
    public boolean shouldPauseNoiseMonitor() {
        // Reads the auto-pause key with the same default, so it returns whatever
        // isAutoPauseEnabled returns.
        return preferences.getBoolean("com.dorvedor.drive.isAutoPauseEnabled", true);
    }

    public void onSilencedChanged(boolean silenced) {
        preferences.edit().putBoolean("com.dorvedor.drive.isMicRecordingSilenced", silenced).apply();
    }
}
