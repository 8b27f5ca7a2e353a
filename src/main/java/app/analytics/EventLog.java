/*
 * Models an event log that adds a UUID id and a list of typed properties to the name handled by
 * NamedLog. It reads these from a JSONObject and writes them to a JSONStringer. Both read and
 * write run the superclass step first, so inherited fields come before "id" and "typedProperties".
 */
package app.analytics;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;
import com.microsoft.appcenter.ingestion.models.properties.TypedPropertyUtils;

public class EventLog extends NamedLog {
    private UUID eventId;
    private List<TypedProperty> properties;

    @Override
    public String getType() {
        return "event";
    }

    @Override
    public void read(JSONObject jsonLog) throws JSONException {
        super.read(jsonLog);
        // getString throws JSONException when "id" is absent, and UUID.fromString throws
        // IllegalArgumentException on a malformed value; either way the inherited fields are
        // already set.
        setEventId(UUID.fromString(jsonLog.getString("id")));
        setTypedProperties(TypedPropertyUtils.read(jsonLog));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an EventLog never equals a log of another
        // class, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        EventLog eventLog = (EventLog) o;

        if (eventId != null ? !eventId.equals(eventLog.eventId) : eventLog.eventId != null)
            return false;

        // List equality depends on order: properties [a, b] and [b, a] make two logs unequal.
        return properties != null ? properties.equals(eventLog.properties) : eventLog.properties == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (properties != null ? properties.hashCode() : 0);
        return result;
    }

    @Override
    public void write(JSONStringer json) throws JSONException {
        super.write(json);
        json
                .key("id").value(getEventId());
        JSONUtils.writeArray(json, "typedProperties", getTypedProperties());
    }

    public UUID getEventId() {
        return eventId;
    }

    public List<TypedProperty> getTypedProperties() {
        return properties;
    }

    public void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    public void setTypedProperties(List<TypedProperty> properties) {
        this.properties = properties;
    }
}
