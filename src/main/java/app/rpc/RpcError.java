package app.rpc;

/**
 * Error member of a JSON-RPC 2.0 reply (code and message, as Gson reads them).
 */
public class RpcError {
    private int code;
    private String message;
}
