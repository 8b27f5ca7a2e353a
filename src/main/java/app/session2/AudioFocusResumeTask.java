/*
 * Re-requests audio focus for a session manager that is not idle. If focus is refused, it records
 * STOPPED_BY_AUDIO_FOCUS_LOST, reports AUDIO_FOCUS_NOT_GRANTED and stops the session. If focus is
 * granted, it adjusts the volume and replays the stored signal. When playback succeeds, it resumes
 * a running audio session and reports an auto-resume; when playback fails, it restores the saved
 * volumes.
 */
package app.session2;

import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;

public class AudioFocusResumeTask implements Runnable {

    public final RecordingSessionManager owner;

    public AudioFocusResumeTask(RecordingSessionManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // An idle manager has no session to resume, so the task then does nothing at all.
        if (!this.owner.idle.get()) {
            int focusRequestResult = this.owner.audioFocusHelper.requestFocus();
            // 0 is AUDIOFOCUS_REQUEST_FAILED; any other result is treated as focus regained.
            if (focusRequestResult == 0) {
                SessionState.Status status = SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST;
                this.owner.lastStatus = status;
                // Both status fields receive the same value before stop runs, so listeners and
                // stop see a consistent state.
                this.owner.status = status;
                if (this.owner.hasListener()) {
                    this.owner.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_FOCUS_NOT_GRANTED, "AudioFocus not granted"));
                }
                this.owner.stop(status);
            } else {
                this.owner.adjustVolume();
                if (this.owner.playSignal(this.owner.samples, this.owner.sampleCount)) {
                    if (this.owner.audioSession.isRunning()) {
                        this.owner.audioSession.resume();
                    }

                    // Only lastStatus changes here; status keeps whatever value it already had.
                    this.owner.lastStatus = SessionState.Status.STARTED;
                    if (this.owner.hasListener()) {
                        this.owner.listenerRef.get().onAutoResumeSession();
                    }
                } else {
                    RecordingSessionManager.restoreVolumes(this.owner);
                }

            }
        }
    }
}
