package app.versioning;

public final class VersionReader {
    // Returns null when the version class is not on the classpath
    public static String readVersion() {
        try {
            return sj.i_2.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
