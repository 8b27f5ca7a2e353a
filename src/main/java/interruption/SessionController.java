/*
 * Runs the interruption pipeline for a recording session. When run, an EventConsumer takes monitor
 * events from a blocking queue and feeds them to an InterruptionTracker. It then turns the
 * resulting state changes into pause and resume tasks on the recording session manager. A paused
 * state also posts a DeferredStateUpdate, which later compares against the tracker's present state
 * to decide whether to resume; while it is pending, intermediate changes are not reported. The
 * consumer and the deferred update change state, stateUpdate and pending under lock. timeoutCheck
 * stops the session once 14 hours have passed since startTime.
 */
package interruption;

import android.os.Handler;

import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;

import charging.ChargingMonitor;
import events.MonitorEvent;
import events.PhoneChargingEvent;
import events.PhoneNotChargingEvent;
import settings.InterruptionListener;
import monitoring.BusinessLogic;
import settings.VolumeSettings;
import app.session2.AudioFocusResumeTask;
import app.session2.AutoPauseTask;
import volume.VolumeController;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionController implements SessionSource {
    /**
     * 14 hours, which is 50,400,000 ms.
     */
    public static final long maxSessionMillis = TimeUnit.HOURS.toMillis(14);
    public final BusinessLogic manager;
    public Object lock;
    /**
     * True from the moment a pause is scheduled until its DeferredStateUpdate runs. While it is
     * true, the consumer does not call notifyChange.
     */
    public AtomicBoolean pending;
    public RecordingControl listener;
    public final BlockingQueue<MonitorEvent> events;
    public AtomicBoolean running;
    public InterruptionState state;
    /**
     * The most recently posted pause end. applyState compares new paused states against its state,
     * and DeferredStateUpdate clears it when it runs.
     */
    public DeferredStateUpdate stateUpdate;
    public InterruptionTracker tracker;
    public Thread thread;
    public final Handler handler;
    public Runnable timeoutCheck = new Runnable() {
        @Override
        public void run() {
            // Checks once a minute by posting itself again. When at least maxSessionMillis have
            // passed since startTime, it stops posting and, if a listener is set, stops the
            // session with the max-time status.
            if (System.currentTimeMillis() - SessionController.this.startTime >= SessionController.maxSessionMillis) {
                SessionController.this.handler.removeCallbacks(SessionController.this.timeoutCheck);
                if (SessionController.this.listener != null) {
                    ((RecordingSessionManager) SessionController.this.listener).stop(SessionState.Status.STOPPED_BY_MAX_TIME_EXPIRED);
                    return;
                }
                return;
            }
            SessionController.this.handler.postDelayed(SessionController.this.timeoutCheck, TimeUnit.MINUTES.toMillis(1));
        }
    };
    public long startTime;
    public final InterruptionListener volumeHelper;
    public AutoPauseConfig autoPauseConfig = new AutoPauseConfig();

    public class EventConsumer implements Runnable {
        public final BlockingQueue<MonitorEvent> queue;

        public EventConsumer(BlockingQueue<MonitorEvent> blockingQueue) {
            this.queue = blockingQueue;
        }

        @Override
        public void run() {
            while (true) {
                try {
                    MonitorEvent event = this.queue.take();
                    // Events taken while running is false are dropped, not put back on the queue.
                    if (SessionController.this.running.get()) {
                        RecordingControl currentListener = SessionController.this.listener;
                        synchronized (SessionController.this.lock) {
                            InterruptionState onEvent = SessionController.this.tracker.onEvent(event);
                            // Reporting is skipped while a deferred update is pending, so previous
                            // and new states are compared only outside a pause. The deferred
                            // update later reports against whatever the tracker says at that time.
                            if (!SessionController.this.pending.get()) {
                                SessionController.this.notifyChange(SessionController.this.state, onEvent);
                            }
                            // Only paused results touch the schedule. An unpaused result leaves
                            // any pending update to run at its set time.
                            if (onEvent.isPaused()) {
                                SessionController.applyState(SessionController.this, onEvent);
                            }
                            // The new state becomes the baseline for the next notifyChange
                            // comparison even while reporting is suppressed.
                            SessionController.this.state = onEvent;
                        }
                    }
                } catch (InterruptedException unused) {
                    // An interrupt during take ends the loop, and the interrupt flag is restored
                    // so code further up the thread can still see it.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    // Schedules the end of a pause; a running pause is only replaced by one that ends later.
    public static void applyState(SessionController sessionController, InterruptionState interruptionState) {
        AtomicBoolean atomicBoolean;
        if (sessionController.stateUpdate != null && sessionController.stateUpdate.state.isPaused()) {
            boolean shouldUpdate = false;
            // Compares end times. A pending SHORT pause created at t=1000 ends at 4000. A new
            // SHORT state created at t=2000 ends at 5000 and replaces it, while one ending at or
            // before 4000 returns without changing anything.
            if (interruptionState.timestamp + interruptionState.pauseDuration.millis > sessionController.stateUpdate.state.timestamp + sessionController.stateUpdate.state.pauseDuration.millis) {
                shouldUpdate = true;
            }
            if (shouldUpdate) {
                synchronized (sessionController) {
                    // Outside INTERFERENCE_CHECK the session is told the new reason and flag, but
                    // only when at least one of them differs from the pending pause's. Clearing
                    // shouldUpdate here skips only that call, not the rescheduling below.
                    if (sessionController.tracker.mode != SessionMode.INTERFERENCE_CHECK) {
                        if (!(sessionController.stateUpdate.state.reason != interruptionState.reason || sessionController.stateUpdate.state.breakFlag != interruptionState.breakFlag)) {
                            shouldUpdate = false;
                        }
                        if (shouldUpdate && sessionController.listener != null) {
                            ((RecordingSessionManager) sessionController.listener).audioSession.updatePauseFlag(interruptionState.reason, interruptionState.breakFlag);
                        }
                    }
                }
                sessionController.handler.removeCallbacks(sessionController.stateUpdate);
                sessionController.stateUpdate = new DeferredStateUpdate(sessionController, interruptionState.copy());
                atomicBoolean = sessionController.pending;
                // The delay runs from now, not from the state's timestamp, so the actual end can
                // fall later than the end time compared above.
                sessionController.handler.postDelayed(sessionController.stateUpdate, interruptionState.pauseDuration.millis);
            } else {
                return;
            }
        } else {
            // With no pending paused update, any scheduled update is cancelled and a new one is
            // posted for this state's pause length.
            sessionController.handler.removeCallbacks(sessionController.stateUpdate);
            sessionController.stateUpdate = new DeferredStateUpdate(sessionController, interruptionState.copy());
            atomicBoolean = sessionController.pending;
            sessionController.handler.postDelayed(sessionController.stateUpdate, interruptionState.pauseDuration.millis);
        }
        // pending is set after posting, so the consumer stops reporting until the deferred update
        // clears it.
        atomicBoolean.set(true);
    }

    public SessionController(BusinessLogic businessLogic, BlockingQueue<MonitorEvent> blockingQueue, InterruptionListener interruptionListener) {
        manager = businessLogic;
        events = blockingQueue;
        volumeHelper = interruptionListener;
        // The no-argument Handler binds to the constructing thread's looper, and timeoutCheck and
        // deferred updates run there.
        handler = new Handler();
        init();
    }

    public void init() {
        // The tracker starts in INTERFERENCE_CHECK, so nothing pauses and notifyChange reports
        // nothing until setMode picks another mode.
        tracker = new InterruptionTracker(SessionMode.INTERFERENCE_CHECK);
        lock = new Object();
        state = new InterruptionState();
        running = new AtomicBoolean(true);
        pending = new AtomicBoolean(false);
    }

    // Float.MAX_VALUE selects the default volume level.
    public void setVolume(float f) {
        VolumeController volumeController = manager.volumeController;
        int streamMaxVolume = volumeController.audio.audioManager.getStreamMaxVolume(3);
        if (Float.MAX_VALUE != f) {
            // The fraction is scaled by the stream maximum and truncated, so 0.5 of a maximum of
            // 15 gives 7.
            volumeController.targetVolume = (int) (streamMaxVolume * f);
        } else {
            volumeController.targetVolume = (int) (streamMaxVolume * VolumeSettings.defaultLevel());
        }
    }

    public void setMode(SessionMode sessionMode) {
        // The mode is set before any state is republished, so the events that follow are judged
        // under the new mode.
        tracker.mode = sessionMode;
        // HARDWARE_CHECK makes the charging and audio monitors publish their present state again,
        // so fresh events arrive even when nothing has changed. DEMO republishes only the audio
        // state.
        if (sessionMode == SessionMode.HARDWARE_CHECK) {
            if (manager.chargingMonitor.active.get()) {
                ChargingMonitor chargingMonitor = manager.chargingMonitor;
                if (chargingMonitor.active.get() && chargingMonitor.listener != null) {
                    if (chargingMonitor.charging.get()) {
                        BusinessLogic monitorListener = chargingMonitor.listener;
                        monitorListener.dispatch(new PhoneChargingEvent());
                    } else {
                        BusinessLogic monitorListener = chargingMonitor.listener;
                        monitorListener.dispatch(new PhoneNotChargingEvent());
                    }
                }
            }
            if (manager.audioMonitor.active.get()) {
                manager.audioMonitor.publishState();
            }
        }
        if (sessionMode == SessionMode.DEMO && manager.audioMonitor.active.get()) {
            manager.audioMonitor.publishState();
        }
    }

    /**
     * Compares the previous and new states. A paused new state starts an AutoPauseTask with its
     * reason and flag, whether or not the old state was paused. An unpaused new state after a
     * paused one starts an AudioFocusResumeTask, and two unpaused states do nothing. Tasks run on
     * the manager's executor, so this method does not wait for them. It locks on this object, not
     * on lock.
     */
    public final synchronized void notifyChange(InterruptionState interruptionState, InterruptionState interruptionState2) {
        if (tracker.mode == SessionMode.INTERFERENCE_CHECK) {
            return;
        }
        if (interruptionState2.isPaused()) {
            interruptionState.isPaused();
            RecordingControl currentListener = listener;
            if (currentListener != null) {
                RecordingSessionManager sessionManager = (RecordingSessionManager) currentListener;
                sessionManager.executor.execute(new AutoPauseTask(sessionManager, interruptionState2.reason, interruptionState2.breakFlag));
            }
        } else if (interruptionState.isPaused()) {
            RecordingControl currentListener = listener;
            if (currentListener != null) {
                RecordingSessionManager sessionManager = (RecordingSessionManager) currentListener;
                sessionManager.executor.execute(new AudioFocusResumeTask(sessionManager));
            }
        }
    }
}
