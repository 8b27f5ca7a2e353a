/*
 * Requests audio focus through an AudioManager for a focus listener, and links the two both ways
 * when it is constructed.
 */
package app.session2;

import android.media.AudioManager;

import focus.AudioFocusClient;
import focus.AudioFocusListener;

public class AudioFocusRequester implements AudioFocusClient {
    public final AudioManager audioManager;
    public final AudioFocusListener listener;

    public AudioFocusRequester(AudioManager audioManager, AudioFocusListener listener) {
        this.audioManager = audioManager;
        this.listener = listener;
        // Hands the listener a back-reference, so it can reach this requester as its client as
        // soon as construction finishes.
        listener.setClient(this);
    }

    public int requestFocus() {
        // Returns the AudioManager result code unchanged; the callers compare it with 0 or with
        // AUDIOFOCUS_REQUEST_GRANTED.
        return this.audioManager.requestAudioFocus(this.listener, 3, AudioManager.AUDIOFOCUS_GAIN);
    }

}
