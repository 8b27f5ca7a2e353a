package state;

import android.media.AudioManager;

import activity.ActivityTracker;
import events.AudioInterruptionEndedEvent;
import events.AudioInterruptionStartedEvent;
import events.OtherAudioStartedEvent;
import events.OtherAudioStoppedEvent;
import focus.AudioFocusClient;
import focus.AudioFocusListener;
import monitoring.BusinessLogic;
import monitoring.VolumeMonitorBase;

/**
 * Watches the audio focus the session holds: another app taking it for good means other audio
 * plays, a transient loss (a call, a notification) is an audio interruption; regaining focus ends
 * both.
 */
public class AppStateObserver extends VolumeMonitorBase implements AudioFocusListener {
    public final ActivityTracker tracker;
    public AudioFocusClient client;
    public BusinessLogic listener;
    public volatile int focusState = AudioManager.AUDIOFOCUS_GAIN;

    public AppStateObserver(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void setClient(AudioFocusClient client) {
        this.client = client;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        focusState = focusChange;
        if (active.get()) {
            publishState();
        }
    }

    /**
     * Reports the current focus state again, e.g. when the session changes mode.
     */
    public void publishState() {
        if (listener == null) {
            return;
        }
        switch (focusState) {
            case AudioManager.AUDIOFOCUS_LOSS:
                listener.dispatch(new OtherAudioStartedEvent());
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                listener.dispatch(new AudioInterruptionStartedEvent());
                break;
            default:
                listener.dispatch(new OtherAudioStoppedEvent());
                listener.dispatch(new AudioInterruptionEndedEvent());
                break;
        }
    }
}
