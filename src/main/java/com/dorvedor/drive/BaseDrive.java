package com.dorvedor.drive;

import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.manager.SmartAlarmListener;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;

/**
 * Client-facing contract for recording sessions, the smart alarm, the user profile and related
 * device settings. Most methods report failures as a DriveException carrying a numeric error code,
 * so callers should expect it even from simple getters.
 */
public interface BaseDrive {
    /**
     * Action of the broadcast sent when a smart alarm fires while an alarm is still set. It is
     * addressed to the host application's own package, so host receivers must filter on exactly
     * this action.
     */
    public static final String SMART_ALARM_RECEIVER = "com.dorvedor.drive.SMART_ALARM_RECEIVER";


    /**
     * Adds information to the session information store.
     * @param key The key under which to store the information
     * @param value The value to be stored
     */
    void addInformation(String key, String value) throws DriveException;

    /**
     * Returns all reasons for auto-pause.
     *
     * @return The reasons which currently allow for auto-pause.
     */
    InterruptionReason[] getAllAutoPauseReasons()
            throws DriveException;

    /**
     * Returns the current reason for auto-pause.
     */
    InterruptionReason getCurrentAutoPauseReason()
            throws DriveException;

    /**
     * Returns <code>true</code> if the charging check is enabled.
     * @return <code>true</code> if the charging check is enabled, which is the default.
     */
    boolean isChargingCheckEnabled();

    /**
     * Enables or disables the check that detects whether the device is being charged.
     * @param enabled True to enable the charging check, False otherwise.
     */
    void setEnableChargingCheck(boolean enabled);

    /**
     * Returns <code>true</code> if the device has a dual speaker configuration.
     *
     * @return <code>true</code> if the device has a dual speaker configuration, otherwise <code>false</code>.
     */
    boolean getDeviceHasDualSpeakers();

    /**
     * Returns all session information that was manually added by the Drive client.
     *
     * @return The information added as a JSON string.
     */
    String getInformation()
            throws DriveException;

    /**
     * Returns the stored synopsis of the last session, or null when none is stored or the stored
     * text cannot be parsed. In DriveImpl it is rejected with code 4006 while a recording is
     * running.
     */
    SleepSynopsis getLastSleepSynopsis()
            throws DriveException;

    /**
     * Enables or disables the user-oriented automatic pause feature of a session.
     * @param enable True to enable auto-pause, false to disable it.
     */
    void setAutoPauseEnabled(boolean enable)
            throws DriveException;

    /**
     * Returns true if the user-oriented automatic pause feature is enabled.
     * @return true if the user-oriented automatic pause feature is enabled.
     */
    boolean isAutoPauseEnabled()
            throws DriveException;

    /**
     * Returns the current state of the session.
     * @return The current state of the session.
     */
    SessionState.Status getSessionStatus()
            throws DriveException;

    /**
     * Gets the alarm time as set by the user.
     * @return The alarm time in milliseconds, measured from January 1, 1970.
     */
    long getSmartAlarmTime()
            throws DriveException;

    /**
     * Gets the smart alarm window duration in minutes, which is used in conjunction with {@link #getSmartAlarmTime()}.
     * @return The window in minutes, or 0 if no window has been stored.
     */
    int getSmartAlarmWindowMinutes()
            throws DriveException;

    /**
     * Gets the user profile.
     *
     * @throws DriveException Code 5004 if no profile has been set
     * @return The UserProfile
     */
    UserProfile getUserProfile()
            throws DriveException;

    /**
     * Returns the version number of the library.
     * @return The version number of the library.
     */
    String getVersion();

    /**
     * Indicates whether an alarm has been set or not.
     * @return True if an alarm has been set or false if not set.
     */
    boolean isSmartAlarmSet()
            throws DriveException;

    /**
     * Removes the smart alarm.
     */
    void removeSmartAlarm()
            throws DriveException;

    /**
     * Sets whether the device has a dual speaker configuration.
     * @param hasDualSpeakers <code>true</code> if the phone has a two speaker configuration, otherwise <code>false</code>
     * @throws DriveException
     *      <p> DriveErrorCodes.CODE_1031 if a recording is running.
     *      <p> DriveErrorCodes.CODE_1033 if the configuration is not allowed for this device.
     */
    void setDeviceHasDualSpeakers(boolean hasDualSpeakers)
            throws DriveException;

    /**
     * Sets the listener for recording session events.
     */
    void setRecordingSessionListener(RecordingSessionListener listener);

    /**
     * Sets a smart alarm.
     * @param time          Time at which the alarm will audibly alert, in milliseconds since Jan 1, 1970.
     *                      It must lie in the future.
     * @param windowMinutes How many minutes before the alarm set time, within which to search for a moment of light sleep.
     *                      Values permitted are in the range 15 to 30 minutes
     * @param smartAlarmTone The resource id of the alarm tone of the application.
     * @return Status of setting the smart alarm. If it was set must return SMART_ALARM_SET.
     */
    SmartAlarmStatus setSmartAlarm(long time, int windowMinutes, int smartAlarmTone)
            throws DriveException;

    /**
     * Accepts a smart alarm listener. The listener is not retained.
     * @param listener A callback interface for the smart alarm
     */
    void setSmartAlarmListener(SmartAlarmListener listener)
            throws DriveException;

    /**
     * Sets the user profile.
     *
     * @param userProfile The profile of the user whose data is analyzed, or null to clear it
     * @throws DriveException
     *      <p> DriveErrorCodes.CODE_1030 if a recording is running.
     *      <p> DriveErrorCodes.CODE_5001, CODE_5002, CODE_5003 or CODE_5007 if the profile is not valid.
     */
    void setUserProfile(UserProfile userProfile)
            throws DriveException;

    /**
     * Starts a session of data collection.
     * One can call this method only if a profile was previously set.
     *
     * @throws DriveException
     *      <p> DriveErrorCodes.CODE_1011 if a session is in progress.
     *      <p> DriveErrorCodes.CODE_5004 if no profile has been set.
     */
    void startRecording()
            throws DriveException;

    /**
     * Start session in demo mode.
     * @throws DriveException
     *      <p> DriveErrorCodes.CODE_1013 if a session is in progress.
     */
    void startDemoRecording()
            throws DriveException;

    /**
     * Ends the current session of data collection.
     * @throws DriveException
     *      <p> DriveErrorCodes.CODE_5006 if not in any of the states STARTED, STARTED (demo), AUTO_PAUSED.
     */
    void stopRecording()
            throws DriveException;

    /**
     * Stops the smart alarm.
     */
    void stopSmartAlarm()
            throws DriveException;

    /**
     * Forces the given synopsis to be used; null clears it.
     *
     * @param synopsis the information to display in synopsis
     */
    void setForceSleepSynopsis(SleepSynopsis synopsis);

    /**
     * True while a synopsis passed to setForceSleepSynopsis is in effect. It becomes false again
     * only after that method is called with null.
     */
    boolean isForceSynopsisEnabled();

    /**
     * Test switch for the hardware and interference check. It is persisted, so it survives
     * restarts. In DriveImpl it is rejected with code 1032 while a recording is running.
     */
    void setIsHardwareAndInterferenceCheckEnabledForTest(boolean isHardwareAndInterferenceCheckEnabledForTest)
            throws DriveException;

    /**
     * Reads as true when the switch has never been stored.
     */
    boolean isHardwareAndInterferenceCheckEnabledForTest()
            throws DriveException;
}
