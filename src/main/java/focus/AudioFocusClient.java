package focus;

/**
 * Asks the system for audio focus; returns the AudioManager request result.
 */
public interface AudioFocusClient {
    int requestFocus();
}
