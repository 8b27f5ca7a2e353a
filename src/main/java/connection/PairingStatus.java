package connection;

/**
 * Answer to a CONNECT request, sent to the client as its ordinal.
 */
public enum PairingStatus {
    UNPAIRED,
    CONNECTING_AND_PAIRING,
    PAIRED_AND_CONNECTING
}
