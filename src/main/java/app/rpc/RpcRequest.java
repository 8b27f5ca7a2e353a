package app.rpc;

import java.util.Map;

/**
 * Request in JSON-RPC 2.0 shape, with an optional self-armed timeout.
 */
public class RpcRequest {
    private boolean armed = false;
    private boolean fired = false;
    private transient volatile int timeoutGeneration;
    private String version;
    private String method;
    private Map<String, Object> params;
    private int requestId;
    private transient int sequenceNumber;

    /**
     * iD is unboxed, so a null iD throws NullPointerException.
     */
    public RpcRequest(String method, Map<String, Object> params, Integer iD) {
        this.version = "2.0";
        this.method = method;
        this.params = params;
        this.requestId = iD;
    }

    public RpcRequest() {
    }

    public int getRequestId() {
        return requestId;
    }

    public RpcError getError() {
        return null;
    }

    public void setListener(TimeoutListener timeoutListener) {
        listener = timeoutListener;
    }

    private TimeoutListener listener;

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Each call starts a new thread. After timeoutMillis the listener fires only if the request is
     * still armed, no later timeout was started and a listener is set; firing disarms the request.
     * An interrupted sleep falls straight through to that check.
     */
    public void startTimeout(final int timeoutMillis) {
        armed = true;
        fired = false;
        final int generation = ++timeoutGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(timeoutMillis);
                } catch (Exception exception) {
                }
                if (armed && generation == timeoutGeneration && listener != null) {
                    armed = false;
                    fired = true;
                    listener.onTimeout();
                }
            }
        }).start();
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
