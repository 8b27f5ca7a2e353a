/*
 * Kinds of session interruption; InterruptionState maps each to pause, reason and flag.
 */
package interruption;

public enum InterruptionType {
    ACCELEROMETER_MOVEMENT,
    GYROSCOPE_MOVEMENT,
    USER_ACTIVITY,
    PHONE_CALL,
    MESSAGE_TONE,
    NOTIFICATION_TONE,
    OTHER_AUDIO_PLAYING,
    AUDIO_ROUTE_CHANGED,
    PHONE_NOT_CHARGING,
    AUDIO_SILENCED,
    NONE
}
