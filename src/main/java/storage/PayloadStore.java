package storage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The session telemetry handed to the engine before a session stops: device and session facts in
 * payload, check results and times in extraPayload, auto-pause events and smart alarm fire times.
 * Every access holds lock.
 */
public final class PayloadStore {
    public static final Object lock = new ReentrantLock();
    public static final JSONObject payload = new JSONObject();
    public static final JSONObject extraPayload = new JSONObject();
    public static JSONArray autopauseEvents = new JSONArray();
    public static JSONArray smartAlarmFireTimes = new JSONArray();

    private PayloadStore() {
    }

    public static void put(String key, String value) {
        ((ReentrantLock) lock).lock();
        try {
            extraPayload.put(key, value);
        } catch (JSONException e) {
        } finally {
            ((ReentrantLock) lock).unlock();
        }
    }
}
