/*
 * Forwards each call to the amplitude client held by the application singleton, sending events by
 * their value string. Property pairs are packed into a JSONObject, and user ids are hashed with
 * sha256Hex so only the hash is set, as the id and as a user property.
 */
package analytics

import app.util.sha256Hex
import com.ixnevex.drive.DriveApplication
import org.json.JSONException
import org.json.JSONObject

class PrimaryAnalytics private constructor() {
    companion object {
        fun track(event: AnalyticsEvent) {
            return DriveApplication.getInstance().amplitude.logEvent(event.value)
        }
        
        fun track(event: AnalyticsEvent, arg: String) {
            // The suffix is joined directly to the event value with no separator.
            return DriveApplication.getInstance().amplitude.logEvent(event.value + arg)
        }

        fun trackWithProperties(event: AnalyticsEvent, props: List<Array<String>>) {
            val jsonObject = JSONObject()
            try {
                for(s in props){
                    // A repeated key overwrites the earlier value; if put throws, the loop stops
                    // but pairs already added are still sent.
                    jsonObject.put(s[0], s[1])
                }
            } catch (ignored: JSONException) {
                // We're not validating anything here
            }
            return DriveApplication.getInstance().amplitude.logEventWithProperties(event.value, jsonObject)
        }

        fun trackWithProperty(event: AnalyticsEvent, props: Array<String>) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put(props[0], props[1])
            } catch (ignored: JSONException) {
                // We're not validating anything here
            }
            return DriveApplication.getInstance().amplitude.logEventWithProperties(event.value, jsonObject)
        }

        //Allow 'nullable' String to be posted as String
        fun identifyUser(userId: String?) {
            val hashedUserId = userId?.let { sha256Hex(it) }
            val jsonObject = JSONObject()
            // With org.json, putting a null value removes the key, so a null id leaves the
            // properties empty.
            jsonObject.put("HashedUserId", hashedUserId)

            DriveApplication.getInstance().amplitude.setUserId(hashedUserId);
            DriveApplication.getInstance().amplitude.setUserProperties(jsonObject)
        }
    }
}
