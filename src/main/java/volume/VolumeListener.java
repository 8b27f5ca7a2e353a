package volume;

/**
 * Receives the volume observer's events; the monitor hub is the one implementation.
 */
public interface VolumeListener {
}
