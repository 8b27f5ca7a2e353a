/*
 * Reasons a recording session can be interrupted; NONE means no interruption.
 */
package com.dorvedor.drive.common;

public enum InterruptionReason {
    NONE,
    PHONE_MOVEMENT_DETECTED,
    USER_ACTIVITY_DETECTED,
    AUDIO_SESSION_INTERRUPTION_DETECTED,
    AUDIO_ROUTE_CHANGE_DETECTED,
    PHONE_NOT_CHARGING,
    AUDIO_SILENCED
}
