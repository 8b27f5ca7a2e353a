/*
 * Reads the device's preferred output sample rate and frames per buffer once, at construction, and
 * keeps them as final ints. A property that is missing or not a number falls back to 48000 Hz or
 * 960 frames.
 */
package audiosettings;

import android.content.Context;
import android.media.AudioManager;

/**
 * The device's native output sample rate and buffer size in frames, as AudioManager reports them.
 */
public class AudioParams {
    public final int sampleRate;
    public final int bufferSize;

    public AudioParams(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sampleRate = parse(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE), 48000);
        bufferSize = parse(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER), 960);
    }

    /**
     * A null value returns the fallback before any parsing. For example, "44100" gives 44100 and
     * "abc" gives the fallback.
     */
    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
