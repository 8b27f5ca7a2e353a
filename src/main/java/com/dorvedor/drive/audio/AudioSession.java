package com.dorvedor.drive.audio;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.rm25.Rm25;

import java.util.Date;

/**
 * This particular interface class defines methods to configure and control audio sessions.
 *
 */
public interface AudioSession
{
    /**
     * Turns logging on or off. JavaAudioSession maps this to the JNI switches for logging to bin
     * files.
     */
    public void enabledLoggingOpenSL(boolean enable);

    /**
     * Allows the AudioSession to notify listener of session state
     * @return a flag indicating if the session is running
     */
    boolean isRunning();

    /**
     * This method pauses this audio session.
     */
    void pause(InterruptionReason reason, Rm25.BreakFlag flag);

    /**
     * This method resumes this audio session.
     */
    void resume();

    /**
     * This method allows the session's owner to be notified of errors, and stuff.
     * Passing null clears the listener.
     * @param listener listener to notify
     */
    void setAudioSessionListener(AudioSessionListener listener);

    /**
     * This method allows to proxy the information of whether the audio path is enabled to the
     * Drive SDK.
     * @param isAudioPathEnabled (true if the audio path is enabled)
     */
    void setIsAudioPathEnabled(boolean isAudioPathEnabled);
    /**
     * This method allows to proxy the information of whether S is enabled to the Drive SDK.
     * @param isSEnabled (true signals if S is enabled)
     */
    void setIsSEnabled(boolean isSEnabled);

    /**
     * This method sets the start time
     */
    void setStartDate(Date session_timestamp);

    /**
     * This method switches the RM25 to sleep mode
     */
    public void standBy();

    /**
     * This method starts this audio session and prepares it for recording.
     */
    void start(boolean isDemoMode);

    /**
     * This method stops this audio session
     */
    public void stop();
    /**
     * Replaces the reason and break flag of the current break without pausing again. In
     * JavaAudioSession the next gap report picks up the new values.
     */
    void updatePauseFlag(InterruptionReason reason, Rm25.BreakFlag flag);
}
