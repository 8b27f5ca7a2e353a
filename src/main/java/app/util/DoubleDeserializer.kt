/*
 * Gson deserializer that reads a JSON element as a double and gives 0.0 when the value is not
 * numeric text, such as "abc".
 */
package app.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DoubleDeserializer : JsonDeserializer<Double?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Double {
        return try {
            // json must be non-null, and only NumberFormatException is turned into 0.0; every
            // other exception propagates.
            json!!.asDouble
        } catch (e: NumberFormatException) {
            0.0
        }
    }
}
