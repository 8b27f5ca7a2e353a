package bluetooth;

/**
 * The ACL link to the device as the system reports it.
 */
public enum LinkState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
