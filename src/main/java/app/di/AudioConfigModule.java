/*
 * Turns device audio parameters into an AudioConfiguration, with a minimum buffer length and
 * storage under the app's external files directory.
 */
package app.di;

import android.content.Context;

import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.rm25.Rm25;

import java.io.File;

import audiosettings.AudioParams;

public class AudioConfigModule {

    public AudioConfigModule(Context context){
        this.context = context;
    }

    public Context context;

    /**
     * Create audio configuration data from the given audio parameters
     */
    public AudioConfiguration audioConfiguration(AudioParams audioParams) {
        // Buffer length in seconds is frames divided by sample rate; a zero sample rate yields
        // infinity or NaN, which the later int cast turns into 0.
        float duration = 1.0f * audioParams.bufferSize / (1.0f * audioParams.sampleRate);
        // the buffer holds at least 20 ms of audio
        float minimumDuration = 2.0f / 100.0f;
        duration = Math.max(duration, minimumDuration);
        // Example: 512 frames at 48000 Hz is about 10.7 ms, under the floor, so bufferSize becomes
        // 0.02 × 48000 = 960.
        int bufferSize = (int)(duration * audioParams.sampleRate);

        // Output and temporary directories are the same path.
        String directory = context.getExternalFilesDir(null) + File.separator;
        String tempDirectory = context.getExternalFilesDir(null) + File.separator;

        return new AudioConfiguration(audioParams.sampleRate, bufferSize, 10, 30, 600, false, "", 1,
                Rm25.SDBEnable.SDB_ENABLE, Float.MAX_VALUE, false, null, directory, tempDirectory);
    }
}
