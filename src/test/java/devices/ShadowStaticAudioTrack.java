package devices;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Robolectric's AudioTrack writes no samples natively, so a static track never holds its data and
 * play() refuses; this takes the samples as a device would. Set for every test in
 * robolectric.properties.
 */
@Implements(AudioTrack.class)
public class ShadowStaticAudioTrack extends ShadowAudioTrack {
    @Implementation
    protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
        return size;
    }
}
