/*
 * Describes one interruption of a session: its type, how long the session should pause, the reason
 * and break flag to report, and when the state was created. update picks the pause length from
 * both the type and the session mode, and the reason and flag from the type alone. isPaused is
 * true whenever the pause length is not NONE. A newly built state has type NONE, no pause and the
 * current wall-clock time. copy keeps the original timestamp, so pause deadlines computed from it
 * do not move.
 */
package interruption;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.rm25.Rm25;

public class InterruptionState {
    public Rm25.BreakFlag breakFlag;
    public InterruptionReason reason;
    public PauseDuration pauseDuration;
    /**
     * Wall-clock milliseconds at construction. update leaves it unchanged, so a pause is measured
     * from when the state was built, not from when it was last updated.
     */
    public long timestamp;
    public InterruptionType type;

    public InterruptionState() {
        this.timestamp = System.currentTimeMillis();
        this.type = InterruptionType.NONE;
        this.pauseDuration = PauseDuration.NONE;
        // flagFor and reasonFor read only their argument, so calling them from the constructor
        // after type is set gives the NONE values.
        this.breakFlag = flagFor(this.type);
        this.reason = reasonFor(this.type);
    }

    /**
     * Several types share one reason. OTHER_AUDIO_PLAYING, NOTIFICATION_TONE, MESSAGE_TONE and
     * PHONE_CALL all give AUDIO_SESSION_INTERRUPTION_DETECTED, and both motion types give
     * PHONE_MOVEMENT_DETECTED. NONE and any unlisted type give NONE.
     */
    public static InterruptionReason reasonFor(InterruptionType interruptionType) {
        switch (interruptionType) {
            case AUDIO_SILENCED:
                return InterruptionReason.AUDIO_SILENCED;
            case PHONE_NOT_CHARGING:
                return InterruptionReason.PHONE_NOT_CHARGING;
            case AUDIO_ROUTE_CHANGED:
                return InterruptionReason.AUDIO_ROUTE_CHANGE_DETECTED;
            case OTHER_AUDIO_PLAYING:
            case NOTIFICATION_TONE:
            case MESSAGE_TONE:
            case PHONE_CALL:
                return InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED;
            case USER_ACTIVITY:
                return InterruptionReason.USER_ACTIVITY_DETECTED;
            case GYROSCOPE_MOVEMENT:
            case ACCELEROMETER_MOVEMENT:
                return InterruptionReason.PHONE_MOVEMENT_DETECTED;
            default:
                return InterruptionReason.NONE;
        }
    }

    /**
     * Only the two motion types and USER_ACTIVITY give USER_AWAKE; every other type, NONE
     * included, gives USER_UNKNOWN.
     */
    public final Rm25.BreakFlag flagFor(InterruptionType interruptionType) {
        return interruptionType == InterruptionType.ACCELEROMETER_MOVEMENT || interruptionType == InterruptionType.GYROSCOPE_MOVEMENT || interruptionType == InterruptionType.USER_ACTIVITY ? Rm25.BreakFlag.USER_AWAKE : Rm25.BreakFlag.USER_UNKNOWN;
    }

    public InterruptionState copy() {
        // The constructor's fresh timestamp is overwritten, so the copy keeps the original
        // creation time.
        InterruptionState interruptionState = new InterruptionState();
        interruptionState.timestamp = this.timestamp;
        interruptionState.breakFlag = this.breakFlag;
        interruptionState.type = this.type;
        interruptionState.pauseDuration = this.pauseDuration;
        interruptionState.reason = this.reason;
        return interruptionState;
    }

    /**
     * The type, pause, flag and reason are all replaced together, while timestamp is kept. A state
     * that is updated again therefore still measures its pause from its creation time.
     */
    public void update(InterruptionType interruptionType, SessionMode sessionMode) {
        PauseDuration pauseDuration2;
        this.type = interruptionType;
        // Most types follow one pattern: SHORT in HARDWARE_CHECK and DEMO, LONG in SLEEP and NONE
        // otherwise. For example, update(PHONE_CALL, SLEEP) gives LONG, a 60000 ms pause, with
        // reason AUDIO_SESSION_INTERRUPTION_DETECTED and flag USER_UNKNOWN.
        switch (interruptionType) {
            case AUDIO_SILENCED:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.NONE;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.LONG;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.SHORT;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            // Not charging departs from the pattern: SHORT in HARDWARE_CHECK and SLEEP, NONE in
            // DEMO and in any other mode.
            case PHONE_NOT_CHARGING:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.NONE;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.SHORT;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.NONE;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            // A route change gives SHORT in every mode, subject to the INTERFERENCE_CHECK override
            // below.
            case AUDIO_ROUTE_CHANGED:
                pauseDuration2 = PauseDuration.SHORT;
                break;
            // All four branches give SHORT, so other audio gets a 3000 ms pause in every mode
            // except INTERFERENCE_CHECK.
            case OTHER_AUDIO_PLAYING:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.SHORT;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.SHORT;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.SHORT;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            // Notification and message tones never pause, although their reason is still
            // AUDIO_SESSION_INTERRUPTION_DETECTED.
            case NOTIFICATION_TONE:
                pauseDuration2 = PauseDuration.NONE;
                break;
            case MESSAGE_TONE:
                pauseDuration2 = PauseDuration.NONE;
                break;
            case PHONE_CALL:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.NONE;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.LONG;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.SHORT;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            case USER_ACTIVITY:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.NONE;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.LONG;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.SHORT;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            case GYROSCOPE_MOVEMENT:
            case ACCELEROMETER_MOVEMENT:
                if (sessionMode != SessionMode.HARDWARE_CHECK) {
                    if (sessionMode != SessionMode.DEMO) {
                        if (sessionMode != SessionMode.SLEEP) {
                            pauseDuration2 = PauseDuration.NONE;
                            break;
                        } else {
                            pauseDuration2 = PauseDuration.LONG;
                            break;
                        }
                    } else {
                        pauseDuration2 = PauseDuration.SHORT;
                        break;
                    }
                } else {
                    pauseDuration2 = PauseDuration.SHORT;
                    break;
                }
            default:
                pauseDuration2 = PauseDuration.NONE;
                break;
        }
        // INTERFERENCE_CHECK overrides every entry, so no state updated in that mode is paused.
        // For example, AUDIO_ROUTE_CHANGED in that mode gives NONE while still reporting
        // AUDIO_ROUTE_CHANGE_DETECTED.
        if (sessionMode == SessionMode.INTERFERENCE_CHECK) {
            pauseDuration2 = PauseDuration.NONE;
        }
        this.pauseDuration = pauseDuration2;
        this.breakFlag = flagFor(interruptionType);
        this.reason = reasonFor(interruptionType);
    }

    /**
     * Paused depends only on the duration, so a state with a real reason can still be unpaused.
     */
    public boolean isPaused() {
        return this.pauseDuration != PauseDuration.NONE;
    }

    @Override
    public String toString() {
        // Each part is prefixed with a bar and skipped when its field is null. A default state
        // prints |pause=NONE|reason=NONE|flag=USER_UNKNOWN.
        StringBuilder sb = new StringBuilder();
        if (this.pauseDuration != null) {
            sb.append("|pause=");
            sb.append(this.pauseDuration.name());
        }
        if (this.reason != null) {
            sb.append("|reason=");
            sb.append(this.reason.name());
        }
        if (this.breakFlag != null) {
            sb.append("|flag=");
            sb.append(this.breakFlag.name());
        }
        return sb.toString();
    }
}
