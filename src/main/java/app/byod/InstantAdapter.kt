/*
 * Converts java.time.Instant values to and from Gson JSON strings in ISO-8601 UTC form, such as
 * 2020-01-01T00:00:00Z. Both directions use the one shared ISO_INSTANT formatter, so a serialized
 * value reads back to the same instant.
 */
package app.byod

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

class InstantAdapter : JsonSerializer<Instant>, JsonDeserializer<Instant> {
    companion object {
        private val formatter = DateTimeFormatter.ISO_INSTANT
        private fun parseInstant(accessor: TemporalAccessor) = Instant.from(accessor)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Instant {
        // The element is read as text and parsed; text not in ISO instant form makes parse throw
        // DateTimeParseException.
        return formatter.parse(json.asString, ::parseInstant)
    }

    override fun serialize(instant: Instant?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Output always ends in Z and shows fractional seconds only when nonzero.
        return JsonPrimitive(formatter.format(instant))
    }
}
