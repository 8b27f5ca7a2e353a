package audiosource;

import android.media.MediaRecorder;

/**
 * Microphone sources a recorder mode can name; the value is the MediaRecorder.AudioSource number.
 */
public enum AudioSourceType {
    DEFAULT(MediaRecorder.AudioSource.DEFAULT),
    MIC(MediaRecorder.AudioSource.MIC),
    CAMCORDER(MediaRecorder.AudioSource.CAMCORDER),
    VOICE_COMMUNICATION(MediaRecorder.AudioSource.VOICE_COMMUNICATION),
    VOICE_PERFORMANCE(MediaRecorder.AudioSource.VOICE_PERFORMANCE);

    private final int value;

    AudioSourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
