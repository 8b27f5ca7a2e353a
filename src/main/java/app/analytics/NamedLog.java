package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import we.e_2;

/**
 * Base for logs that carry a name alongside the fields of the parent type.
 */
public abstract class NamedLog extends e_2 {
    private String name;

    @Override
    public void b(JSONObject jsonLog) throws JSONException {
        super.b(jsonLog);
        // getString throws JSONException when "name" is absent, so such input fails to parse.
        setName(jsonLog.getString("name"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NamedLog namedLog = (NamedLog) o;

        // Two null names count as equal.
        return name != null ? name.equals(namedLog.name) : namedLog.name == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public void i(JSONStringer json) throws JSONException {
        super.i(json);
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
