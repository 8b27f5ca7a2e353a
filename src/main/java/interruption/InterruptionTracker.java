/*
 * Keeps one boolean per kind of monitor signal and turns the whole set into a single
 * InterruptionState. onEvent maps each event class to one flag and leaves the flags alone for any
 * other event. currentState then picks the highest-ranked condition that holds, in a fixed order,
 * and builds a fresh state for it under the current mode. Since a new state is built on every
 * call, each result carries the time of that call, not the time the condition began.
 */
package interruption;

import events.AudioInterruptionEndedEvent;
import events.AudioInterruptionStartedEvent;
import events.AudioRouteChangedEvent;
import events.AudioRouteRestoredEvent;
import events.AudioSilencedEvent;
import events.AudioUnsilencedEvent;
import events.MonitorEvent;
import events.MovementStartedEvent;
import events.MovementStoppedEvent;
import events.OtherAudioStartedEvent;
import events.OtherAudioStoppedEvent;
import events.PhoneChargingEvent;
import events.PhoneNotChargingEvent;
import events.UserActivityEndedEvent;
import events.UserActivityStartedEvent;
import events.VolumeChangedEvent;
import events.VolumeSettledEvent;

public class InterruptionTracker {
    public boolean accelerometerMoving;
    public boolean audioPlaying;
    public boolean audioSilenced;
    public boolean chargingDetected;
    public SessionMode mode;
    public boolean phoneCallIdle;
    public boolean routeUnchanged;
    public boolean sleepDetected;
    public boolean userActive;

    /**
     * Starts with every condition clear. The flags whose true value means nothing is wrong start
     * true, and the others start false, so the first state has type NONE and is not paused.
     */
    public InterruptionTracker(SessionMode sessionMode) {
        this.mode = sessionMode;
        this.audioSilenced = true;
        this.routeUnchanged = true;
        this.chargingDetected = true;
        this.phoneCallIdle = true;
        this.accelerometerMoving = false;
        this.userActive = false;
        this.audioPlaying = false;
    }

    /**
     * Only the first condition that holds is used, in this order: movement, touch activity, phone
     * call, other audio, route change, not charging, volume change, then silenced audio. Lower
     * conditions are hidden while a higher one holds. For example, a moving phone that is not
     * charging in SLEEP mode gives ACCELEROMETER_MOVEMENT with a LONG pause, not the SHORT pause
     * of PHONE_NOT_CHARGING.
     */
    public InterruptionState currentState() {
        InterruptionState interruptionState = new InterruptionState();
        if (this.accelerometerMoving) {
            interruptionState.update(InterruptionType.ACCELEROMETER_MOVEMENT, this.mode);
        } else if (this.userActive) {
            interruptionState.update(InterruptionType.USER_ACTIVITY, this.mode);
        } else if (!this.phoneCallIdle) {
            interruptionState.update(InterruptionType.PHONE_CALL, this.mode);
        } else if (!this.audioSilenced) {
            interruptionState.update(InterruptionType.OTHER_AUDIO_PLAYING, this.mode);
        } else if (!this.routeUnchanged) {
            interruptionState.update(InterruptionType.AUDIO_ROUTE_CHANGED, this.mode);
        } else if (!this.chargingDetected) {
            interruptionState.update(InterruptionType.PHONE_NOT_CHARGING, this.mode);
        } else if (this.audioPlaying) {
            interruptionState.update(InterruptionType.USER_ACTIVITY, this.mode);
        } else if (this.sleepDetected) {
            interruptionState.update(InterruptionType.AUDIO_SILENCED, this.mode);
        }
        return interruptionState;
    }

    public InterruptionState onEvent(MonitorEvent event) {
        // Two event pairs set audioSilenced: other-audio start and stop, and audio-interruption
        // start and end. Whichever of them arrived last decides the flag.
        if (event instanceof OtherAudioStoppedEvent) {
            this.audioSilenced = true;
        } else if (event instanceof OtherAudioStartedEvent) {
            this.audioSilenced = false;
        } else if (event instanceof AudioRouteChangedEvent) {
            this.routeUnchanged = false;
        } else if (event instanceof AudioRouteRestoredEvent) {
            this.routeUnchanged = true;
        } else if (event instanceof PhoneChargingEvent) {
            this.chargingDetected = true;
        } else if (event instanceof PhoneNotChargingEvent) {
            this.chargingDetected = false;
        } else if (event instanceof MovementStartedEvent) {
            this.accelerometerMoving = true;
        } else if (event instanceof MovementStoppedEvent) {
            this.accelerometerMoving = false;
        } else if (event instanceof UserActivityStartedEvent) {
            this.userActive = true;
        } else if (event instanceof UserActivityEndedEvent) {
            this.userActive = false;
        } else if (event instanceof VolumeChangedEvent) {
            this.audioPlaying = true;
        } else if (event instanceof VolumeSettledEvent) {
            this.audioPlaying = false;
        } else if (event instanceof AudioInterruptionStartedEvent) {
            this.audioSilenced = false;
        } else if (event instanceof AudioInterruptionEndedEvent) {
            this.audioSilenced = true;
        } else if (event instanceof AudioSilencedEvent) {
            // Silenced and unsilenced events set sleepDetected, not audioSilenced, and that flag
            // maps to AUDIO_SILENCED in currentState.
            this.sleepDetected = true;
        } else if (event instanceof AudioUnsilencedEvent) {
            this.sleepDetected = false;
        }
        return currentState();
    }
}
