package playback;

import android.content.Context;

import app.session2.AudioFocusRequester;
import volume.VolumeController;

/**
 * The session's volume controller as the dependency graph provides it.
 */
public class PlaybackController extends VolumeController {
    public PlaybackController(Context context, AudioFocusRequester audio) {
        super(context, audio);
    }
}
