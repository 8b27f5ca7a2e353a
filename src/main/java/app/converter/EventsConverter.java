package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a session's events as a JSON array of {epochNumber, type, value} triples, the columns of
 * a SleepEvent row.
 */
public final class EventsConverter {
    private static final Gson GSON = new Gson();

    private EventsConverter() {
    }

    public static String serialize(List<int[]> events) {
        return events == null ? null : GSON.toJson(events);
    }

    public static List<int[]> deserialize(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<int[]>>() {}.getType());
    }
}
