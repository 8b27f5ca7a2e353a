/*
 * Null maps to null in both directions. Otherwise a single shared Gson instance writes and reads
 * the list.
 */
package app.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stores a list of strings as a JSON array.
 */
public final class StringListConverter {
    private static final Gson GSON = new Gson();

    private StringListConverter() {
    }

    public static String serialize(List<String> values) {
        return values == null ? null : GSON.toJson(values);
    }

    public static List<String> deserialize(String json) {
        // The TypeToken keeps the List<String> element type that Gson could not recover from an
        // erased class.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
    }
}
