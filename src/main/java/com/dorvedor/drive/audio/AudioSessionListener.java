package com.dorvedor.drive.audio;

import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import java.util.Date;

/**
 * This particular interface class defines methods to configure and control audio sessions.
 *
 */
public interface AudioSessionListener
{
    /*
     * Delivers audio data from the audio path.
     * @param sampleRate
     * @param epochTime
     * @param shortData
     */
    void onAudioDataAvaiable(int sampleRate, Date epochTime, short[] shortData);

    /**
     * Demo data available for the session being run in JavaAudioSession
     * @param volume Current volume
     */
    void onDemoDataAvailable(float volume);

    /**
     * This method is called when the session has stopped.
     */
    void onSessionStopped(SessionState state);

    /**
     * Signals that playback has begun. It carries no data, so a listener needing the timing must
     * record it itself.
     */
    void onSignalPlaybackStarted();

    /**
     * This method informs the listener of new spectral data
     * @param shortData spectral data
     * @param notchFrequencyBin index of notch frequency
     */
    void onSignalReady(short[] shortData, int notchFrequencyBin, Rm25.AudioMessage message);

    /*
     * This method informs the lister that sleep parameters are available for last session
     * @param sleepParameters are the sleep parameters
     */
    void onSleepParametersAvailable(Rm25SleepParameters sleepParameters);
}
