package app.versioning;

public final class VersionReader {
    // Returns null when the version class is not on the classpath
    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
