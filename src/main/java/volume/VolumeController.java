package volume;

import android.content.Context;

import app.session2.AudioFocusRequester;

/**
 * Holds the music stream volume a session plays its signal at, set from the session's forced
 * volume or the default level.
 */
public class VolumeController {
    public final Context context;
    public final AudioFocusRequester audio;
    public int targetVolume;

    public VolumeController(Context context, AudioFocusRequester audio) {
        this.context = context;
        this.audio = audio;
    }
}
