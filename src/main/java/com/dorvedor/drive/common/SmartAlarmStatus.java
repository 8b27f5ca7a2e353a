/*
 * Outcome of setting a smart alarm: set, failed, or which input was wrong.
 */
package com.dorvedor.drive.common;

public enum SmartAlarmStatus {
    SMART_ALARM_SET,
    SMART_ALARM_FAILED_TO_SET,
    SMART_ALARM_SOUND_INCORRECT,
    SMART_ALARM_WINDOW_INCORRECT
}
