/*
 * Auto-pauses a session manager for a given interruption reason and break flag. Saved volumes are
 * restored first in every case. When the manager is not idle, it also stops a looping track, posts
 * an auto-pause callback to the handler, pauses a running audio session and records AUTO_PAUSED.
 */
package app.session2;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.rm25.Rm25;

public class AutoPauseTask implements Runnable {
    public final RecordingSessionManager owner;
    public final InterruptionReason reason;
    public final Rm25.BreakFlag flag;

    public AutoPauseTask(RecordingSessionManager owner, InterruptionReason reason, Rm25.BreakFlag flag) {
        this.owner = owner;
        this.reason = reason;
        this.flag = flag;
    }

    @Override
    public void run() {
        // This runs before the idle check, so volumes are restored even when no session is active.
        RecordingSessionManager.restoreVolumes(this.owner);
        if (!this.owner.idle.get()) {
            if (this.owner.audioTrack != null && this.owner.looping) {
                this.owner.stopTrack();
            }

            // The callback is posted to the handler rather than called inline, so the listener is
            // notified on the handler's thread; it may run after lastStatus below is set.
            this.owner.handler.post(new Runnable() {
                @Override
                public void run() {

                    if (AutoPauseTask.this.owner.hasListener())
                        AutoPauseTask.this.owner.listenerRef.get().onAutoPauseSession(AutoPauseTask.this.reason);

                }
            });
            if (this.owner.audioSession.isRunning()) {
                this.owner.audioSession.pause(this.reason, this.flag);
            }

            this.owner.lastStatus = SessionState.Status.AUTO_PAUSED;
        }
    }
}
