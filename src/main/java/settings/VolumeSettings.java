package settings;

/**
 * Default signal volume: 80 % of the music stream's maximum.
 */
public final class VolumeSettings {
    private VolumeSettings() {
    }

    public static float defaultLevel() {
        return 0.8f;
    }
}
