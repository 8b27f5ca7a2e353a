package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a series of sampled values (light, temperature, sound, sleep states, signal ratings) as a
 * JSON array.
 */
public final class JsonListConverter {
    private static final Gson GSON = new Gson();

    private JsonListConverter() {
    }

    public static String serialize(List<Float> values) {
        return values == null ? null : GSON.toJson(values);
    }

    public static List<Float> deserialize(String json) {
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<Float>>() {}.getType());
    }
}
