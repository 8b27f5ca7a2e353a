package com.dorvedor.drive;

/**
 * Adds control of the audio path to BaseDrive, kept as a persisted setting.
 */
public interface Drive extends BaseDrive {
    /**
     * Enables or disables the audio path.
     * @param enabled <code>true</code> to enable, <code>false</code> to disable the audio path.
     */
    void setAudioPathEnabled(boolean enabled);

    /**
     * Indicates whether the audio path is enabled. It is disabled by default.
     * @return <code>true</code> if the audio path is enabled.
     */
    boolean isAudioPathEnabled();
}
