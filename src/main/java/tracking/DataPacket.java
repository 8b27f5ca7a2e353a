package tracking;

/**
 * States of a night's tracking on the bedside device.
 */
public enum DataPacket {
    IDLE,
    RUNNING,
    HANDLING_HB,
    CONNECTION_LOST,
    STOPPING,
    CLOSING,
    RESULT
}
