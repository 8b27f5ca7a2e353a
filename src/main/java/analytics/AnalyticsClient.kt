package analytics

import android.util.Log
import org.json.JSONObject

/**
 * One of the app's two analytics clients (DriveApplication's amplitude and telemetry). No outside
 * analytics service is reachable, so each event is kept here, with the user id and user
 * properties in force when it was logged, and written to the Android log under the client's name.
 */
class AnalyticsClient(private val name: String) {
    private val events = ArrayList<JSONObject>()
    private var userId: String? = null
    private var userProperties = JSONObject()

    fun logEvent(event: String) = logEventWithProperties(event, null)

    @Synchronized
    fun logEventWithProperties(event: String, properties: JSONObject?) {
        val record = JSONObject()
            .put("event", event)
            .put("time", System.currentTimeMillis())
            .put("userId", userId ?: JSONObject.NULL)
            .put("userProperties", JSONObject(userProperties.toString()))
            .put("properties", properties ?: JSONObject())
        if (events.size == MAX_EVENTS) events.removeAt(0)
        events.add(record)
        Log.i(name, record.toString())
    }

    @Synchronized
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /** Adds the properties to the user's, replacing those of the same name. */
    @Synchronized
    fun setUserProperties(properties: JSONObject) {
        for (key in properties.keys()) userProperties.put(key, properties.get(key))
    }

    /** The events kept, oldest first. */
    @Synchronized
    fun getEvents(): List<JSONObject> = ArrayList(events)

    private companion object {
        const val MAX_EVENTS = 1000
    }
}
