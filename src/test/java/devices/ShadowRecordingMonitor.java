/*
 * Replaces the platform's recording monitor so that asking for the active recording configuration
 * yields one built on the spot: a voice-recognition source at 48 kHz, 16-bit mono, tagged with the
 * test application's package name.
 */
package devices;

import android.media.AudioFormat;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric has no recording configurations: a running AudioRecord's is an unsilenced one. Set
 * for every test in robolectric.properties.
 */
@Implements(className = "android.media.AudioRecordingMonitorImpl")
public class ShadowRecordingMonitor {
    @Implementation
    protected AudioRecordingConfiguration getActiveRecordingConfiguration() {
        AudioFormat format = new AudioFormat.Builder().setSampleRate(48000)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_IN_MONO).build();
        // The same format is given as both the client and the device format, so the two never
        // differ.
        return new AudioRecordingConfiguration(0, 0, MediaRecorder.AudioSource.VOICE_RECOGNITION, format, format,
                0, RuntimeEnvironment.getApplication().getPackageName());
    }
}
