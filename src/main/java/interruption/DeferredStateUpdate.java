/*
 * A Runnable posted by SessionController to end a pause. When it runs, it clears the controller's
 * pending flag and scheduled update under the controller's lock. It then reports the change from
 * the stored paused state to the tracker's present state. The source must be a SessionController,
 * or the cast fails.
 */
package interruption;

public class DeferredStateUpdate implements Runnable {
    public SessionSource controller;
    public InterruptionState state;

    public DeferredStateUpdate(SessionSource sessionSource, InterruptionState interruptionState) {
        this.controller = sessionSource;
        this.state = interruptionState;
    }

    @Override
    public void run() {
        SessionSource sessionSource = this.controller;
        InterruptionState interruptionState = this.state;
        SessionController sessionController = (SessionController) sessionSource;
        synchronized (sessionController.lock) {
            sessionController.pending.set( false);
            sessionController.stateUpdate = null;
            sessionController.notifyChange(interruptionState, sessionController.tracker.currentState());
        }
    }
}
