/*
 * Declares the callbacks a session host receives: session lifecycle events (one carries a
 * message), demo start and stop, device and settings change notices, and two requests to open
 * screens.
 */
package app.callback;

public interface SessionListener {
    void onSessionStarted();
    void onSessionCancelled();
    void onSessionMessage(String message);
    void onSessionPaused();
    void onSessionResumed();
    void onSessionStopped();
    void onSessionError();
    void onSessionReset();

    void onDemoStarted();
    void onDemoStopped();
    void onAudioChanged();
    void onBatteryChanged();
    void onTimeChanged();
    void onStorageChanged();
    void onProfileChanged();
    void onConfigChanged();
    void onFocusChanged();
    void onUpdateComplete();
    void openSleepSchedule();
    void openTrackingTutorial();
}
