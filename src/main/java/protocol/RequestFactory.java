package protocol;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import app.rpc.RpcRequest;

/**
 * Builds the JSON-RPC requests the bedside device understands. Each request gets the next id;
 * on the wire the id's low byte is the packet subtype.
 */
public class RequestFactory {
    private static RequestFactory instance;

    private int nextId = 1;

    public static synchronized RequestFactory getInstance() {
        if (instance == null) {
            instance = new RequestFactory();
        }
        return instance;
    }

    private synchronized RpcRequest create(String method, Map<String, Object> params) {
        return new RpcRequest(method, params, nextId++);
    }

    public RpcRequest createOpenSessionRequest(String sessionId) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", sessionId);
        return create("session.open", params);
    }

    public RpcRequest createStartSleepRequest() {
        return create("sleep.start", new HashMap<>());
    }

    public RpcRequest createStopSleepRequest() {
        return create("sleep.stop", new HashMap<>());
    }

    public RpcRequest createStartStreamRequest() {
        return create("stream.start", new HashMap<>());
    }

    public RpcRequest createStopStreamRequest() {
        return create("stream.stop", new HashMap<>());
    }

    public RpcRequest createClearBufferRequest() {
        return create("buffer.clear", new HashMap<>());
    }

    public RpcRequest createOperationalStatusRequest() {
        return create("status.get", new HashMap<>());
    }

    public RpcRequest createFirmwareVersionRequest() {
        return create("firmware.version", new HashMap<>());
    }

    public RpcRequest createLedRequest(LedColor color) {
        Map<String, Object> params = new HashMap<>();
        params.put("color", color.name());
        return create("led.set", params);
    }

    /**
     * One block of a firmware image, from offset on; last marks the final block.
     */
    public RpcRequest createOtaRequest(byte[] payload, int offset, boolean last) {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("last", last);
        params.put("data", Base64.encodeToString(payload, Base64.NO_WRAP));
        return create("ota.write", params);
    }

    /**
     * Asks for up to count stored samples of one stream: mq or mi for bio data; erase drops them
     * from the device once sent.
     */
    public RpcRequest createSamplesRequest(int count, boolean mq, boolean erase) {
        Map<String, Object> params = new HashMap<>();
        params.put("count", count);
        params.put("stream", mq ? "mq" : "mi");
        params.put("erase", erase);
        return create("samples.get", params);
    }

    /**
     * Hands the night's computed sleep parameters (JSON text) to the device.
     */
    public RpcRequest createSleepParametersRequest(String json) {
        Map<String, Object> params = new HashMap<>();
        params.put("json", json);
        return create("sleep.params", params);
    }
}
