/*
 * Declares native entry points with no Java state: feeding audio samples, starting, stopping,
 * pausing and resuming a recording session, managing the smart alarm, writing data gaps, inserting
 * a JSON payload and reading counters. Their implementations must be loaded before any call;
 * DriveImpl's static block loads three native libraries.
 */
package com.dorvedor.drive;

import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25RSN;
import com.dorvedor.drive.rm25.Rm25SmartAlarmStatus;

public class DriveJni {

    public native void writeData(short[] samples, int samplesSize);

    public native void startRecordingSession(AudioSession audioSession, String filePath,
                                             boolean fileTypeBinary, boolean saveDigitalRecording, boolean channelMode, String softwareVersion, String userId);

    public native Rm25.Status stopRecordingSession();

    public native Rm25SmartAlarmStatus getSmartAlarmStatus();

    public native void enableLogToBinFiles();

    public native void disableLogToBinFiles();

    public native void pause(int pause);

    public native void resume(boolean delta);

    public native Rm25.Status setSmartAlarm(SmartAlarmManager smartAlarmManager, int alarmWindowInMinutes, int forceVibrateOn);

    public native Rm25.Status removeSmartAlarm();

    public native Rm25.Status writeDataGap(int startTimestamp, int numberOfGaps);

    public native Rm25.Status insertPayload(String payloadJson);

    public native Rm25RSN GetRm25RSNDriveThread();

    public native long Rm25GetSecondCount();
}
