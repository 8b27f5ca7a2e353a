package connection;

/**
 * State of the serial link to the bedside device and of what runs over it.
 */
public enum ConnectionState {
    SOCKET_NOT_CONNECTED,
    SOCKET_CONNECTED,
    SOCKET_BROKEN,
    BLUETOOTH_OFF,
    SESSION_OPENED,
    REAL_STREAM_ON,
    REAL_STREAM_OFF,
    NIGHT_TRACK_ON,
    NIGHT_TRACK_OFF,
    OTA_ON;

    /**
     * True while a socket to the device is open, whatever runs over it.
     */
    public static boolean isConnected(ConnectionState state) {
        return state != null && state != SOCKET_NOT_CONNECTED && state != SOCKET_BROKEN && state != BLUETOOTH_OFF;
    }
}
