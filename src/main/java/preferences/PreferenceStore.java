/*
 * Wraps one app-private SharedPreferences file with typed getters and setters. Every setter writes
 * through one shared editor and commits at once.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * The preferences file name is built by appending a suffix to this base name.
     */
    private static final String APP_NAME = "com.ixnevex.maxsdk.app";
    private static final String PREFERENCES = APP_NAME + ".preferences";

    private final SharedPreferences preferences;
    /**
     * Created once and reused, so all put calls go through the same editor.
     */
    private final SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        // MODE_PRIVATE limits the file to this app.
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public boolean getBoolean(String key) {
        // A key that is absent reads as false.
        return this.preferences.getBoolean(key, false);
    }

    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return this.preferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // A key that is absent reads as null, so callers must handle null.
        return this.preferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        // commit writes synchronously before returning, so a following get sees the value; its
        // boolean result is ignored.
        this.editor.commit();
    }

    public void putLong(String key, long value) {
        this.editor.putLong(key, value);
        this.editor.commit();
    }

    public void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }
}
