package connection;

import app.rpc.RpcRequest;

/**
 * Frames outgoing packets and turns incoming frames into messages and events.
 */
public interface PacketCodec {
    void storeRequest(RpcRequest request);

    void reset();

    void handleBytes(byte[] data);

    byte[] encode(byte[] data);
}
