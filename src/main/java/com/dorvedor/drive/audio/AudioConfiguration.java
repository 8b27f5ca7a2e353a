package com.dorvedor.drive.audio;

import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.rm25.Rm25;

import java.io.File;

/**
 * This classes serves as a container of configuration of audio recording.
 *
 */
public class AudioConfiguration
{
    /**
     * The configuration fields are public and also have getters and setters, so a value set either
     * way is the one later read.
     */
    public int sampleRate;

    public int bufferSize;

    public int leadingSilence;

    public int audioBufferDuration;

    public int splitFileInterval;

    public boolean enableLogging;

    public String baseLogFolderPath;

    /**
     * Subfolder name appended to baseLogFolderPath. Empty means logs go straight under the base
     * folder. It is reset to empty whenever the base changes.
     */
    public String currentLogFolderUnderBase;

    public int recorderMode;

    public Rm25.SDBEnable sdbEnable;

    public RecordingSessionListener recordingSessionListener;

    public float forcedVolume;

    /*
     * When enabled, audio data will be overwritten with a reference repeating waveform.
     */
    public boolean useCustomWaveform;
    public short[] customWaveform;
    public String snoreRootPath;

    /**
     * Flag enabling audio source UNPROCESSED. Might not be available on all supported devices
     */
    public static final int UNPROCESSED = 0;
    /**
     * Flag enabling audio source VOICE_RECOGNITION.
     */
    public static final int VOICE_RECOGNITION = 1;

    /**
     * Constructor of this class.
     *
     * @param sampleRate sample rate of audio recording
     * @param bufferSize audio buffer size
     * @param audioBufferDuration duration of audio data
     * @param splitFileInterval interval at which audio files are split
     * @param enableLogging a flag to enable logging
     * @param baseLogFolderPath path of the folder where audio files will be saved
     * @param recorderMode Audio recorder type
     * @param sdbEnable Enables Sleep data blob processing
     */
    public AudioConfiguration(int sampleRate,
                       int bufferSize,
                       int leadingSilence,
                       int audioBufferDuration,
                       int splitFileInterval,
                       boolean enableLogging,
                       String baseLogFolderPath,
                       int recorderMode,
                       Rm25.SDBEnable sdbEnable,
                       float forcedVolume,
                       boolean useCustomWaveform,
                       short[] customWaveform,
                       String snoreRootPath,
                       String snoreDirectory)
    {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.leadingSilence = leadingSilence;
        this.audioBufferDuration = audioBufferDuration;
        this.splitFileInterval = splitFileInterval;
        this.enableLogging = enableLogging;
        this.baseLogFolderPath = baseLogFolderPath;
        // Starts empty, so getLogFolderPath() resolves to the base path plus a separator until a
        // subfolder is set.
        this.currentLogFolderUnderBase = "";
        this.recorderMode = recorderMode;
        this.sdbEnable = sdbEnable;
        this.forcedVolume = forcedVolume;
        this.useCustomWaveform = useCustomWaveform;
        // Stored as given, not copied, so later edits to the caller's array show here.
        // setCustomWaveform() copies instead.
        this.customWaveform = customWaveform;
        this.snoreRootPath = snoreRootPath;
    }

    public int getAudioBufferDuration()
    {
        return audioBufferDuration;
    }

    public String getBaseLogFolderPath()
    {
        return this.baseLogFolderPath;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public String getCurrentLogFolderUnderBase()
    {
        return currentLogFolderUnderBase;
    }

    public short[] getCustomWaveform()
    {
        // Hands out a copy so callers cannot change the stored waveform. A null waveform stays
        // null.
        return null == customWaveform ? null : customWaveform.clone();
    }

    public float getForcedVolume()
    {
        return forcedVolume;
    }

    public int getLeadingSilence()
    {
        return leadingSilence;
    }

    /**
     * Returns the complete path of the current log folder used for logging with JNI.
     * @return full path to the log folder
     */

    public String getLogFolderPath()
    {
        // Base and subfolder are joined with no separator between them. Example: base
        // "/data/logs/" and subfolder "s1" give "/data/logs/s1/".
        return this.baseLogFolderPath + this.currentLogFolderUnderBase + File.separator;
    }

    public int getRecorderMode()
    {
        return recorderMode;
    }

    public RecordingSessionListener getRecordingSessionListener() {
        return recordingSessionListener;
    }

    public int getSampleRate()
    {
        return sampleRate;
    }

    public Rm25.SDBEnable getSdbEnable()
    {
        return sdbEnable;
    }

    public String getSnoreFolderPath()
    {
        // Example: root "/r" and subfolder "s1" give "/r/drivesdk/snore/s1/". The middle part uses
        // "/" as written, whatever File.separator is.
        return snoreRootPath + File.separator + "drivesdk/snore/" + currentLogFolderUnderBase + File.separator;
    }

    public String getSnoreTmpPath()
    {
        // The tmp folder sits directly inside the snore folder and always ends with a separator.
        return getSnoreFolderPath() + "tmp" + File.separator;
    }

    public int getSplitFileInterval() {
        return splitFileInterval;
    }

    public boolean getUseCustomWaveform()
    {
        return useCustomWaveform;
    }

    public boolean isEnableLogging()
    {
        return enableLogging;
    }

    public void setAudioBufferDuration(int audioBufferDuration)
    {
        this.audioBufferDuration = audioBufferDuration;
    }

    public void setBaseLogFolderPath(String baseLogFolderPath)
    {
        this.baseLogFolderPath = baseLogFolderPath;
        // Clearing the subfolder keeps one chosen under the old base from being appended to the
        // new base.
        this.currentLogFolderUnderBase = "";
    }

    public void setBufferSize(int bufferSize)
    {
        this.bufferSize = bufferSize;
    }

    public void setCurrentLogFolderUnderBase(String currentLogFolderUnderBase)
    {
        this.currentLogFolderUnderBase = currentLogFolderUnderBase;
    }

    public void setCustomWaveform(short[] waveform)
    {
        // Stores a copy, so later changes to the caller's array do not reach the configuration. A
        // null argument throws NullPointerException.
        this.customWaveform = waveform.clone();
    }

    public void setEnableLogging(boolean enableLogging)
    {
        this.enableLogging = enableLogging;
    }

    public void setForcedVolume(int forcedVolume)
    {
        this.forcedVolume = forcedVolume;
    }

    public void setLeadingSilence(int leadingSilence)
    {
        this.leadingSilence = leadingSilence;
    }

    public void setRecorderMode(int recorderMode)
    {
        this.recorderMode = recorderMode;
    }
    public void setRecordingSessionListener(RecordingSessionListener recordingSessionListener) {
        this.recordingSessionListener = recordingSessionListener;
    }

    public void setSampleRate(int sampleRate)
    {
        this.sampleRate = sampleRate;
    }

    public void setSdbEnable(Rm25.SDBEnable sdbEnable)
    {
        this.sdbEnable = sdbEnable;
    }

    public void setSplitFileInterval(int interval) {
        splitFileInterval = interval;
    }

    public void setUseCustomWaveform(boolean customWaveform)
    {
        this.useCustomWaveform = customWaveform;
    }
}
