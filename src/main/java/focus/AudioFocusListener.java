package focus;

import android.media.AudioManager;

/**
 * Hears audio focus changes for the client that requests focus with it.
 */
public interface AudioFocusListener extends AudioManager.OnAudioFocusChangeListener {
    void setClient(AudioFocusClient client);
}
