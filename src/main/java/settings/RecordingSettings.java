package settings;

import android.os.Build;

/**
 * The music volume the signal plays at, as a fraction of the maximum: the session's forced volume
 * when one is set, else the default level.
 */
public final class RecordingSettings {
    public static volatile boolean forcedVolumeEnabled;
    public static volatile float forcedVolume = Float.MAX_VALUE;

    private RecordingSettings() {
    }

    public static float getVolumeRatio() {
        return forcedVolumeEnabled ? forcedVolume : VolumeSettings.defaultLevel();
    }

    /**
     * A device with one loudspeaker cannot play the signal on a separate channel.
     */
    public static boolean isMonoDevice() {
        return !device.SpeakerSupport.supportsDualSpeakers();
    }
}
