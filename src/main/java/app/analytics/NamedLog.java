/*
 * Abstract base that adds a name to LogWithProperties. The name is read from and written to JSON
 * after the inherited fields and is part of equals and hashCode.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.LogWithProperties;

public abstract class NamedLog extends LogWithProperties {
    private String name;

    @Override
    public void read(JSONObject jsonLog) throws JSONException {
        super.read(jsonLog);
        // getString throws JSONException if "name" is missing, so any subclass whose read keeps
        // this step needs the key.
        setName(jsonLog.getString("name"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a PageLog and an EventLog with the same name are never
        // equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NamedLog namedLog = (NamedLog) o;

        return name != null ? name.equals(namedLog.name) : namedLog.name == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public void write(JSONStringer json) throws JSONException {
        super.write(json);
        json
                .key("name").value(getName());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
