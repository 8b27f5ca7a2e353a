/*
 * Session modes; InterruptionState.update uses them to set how long interruptions pause.
 */
package interruption;

public enum SessionMode {
    INTERFERENCE_CHECK,
    HARDWARE_CHECK,
    DEMO,
    SLEEP
}
