package app.versioning;

/**
 * A library's name and version, as published into the user agent.
 */
public abstract class LibraryVersion {
    LibraryVersion() {
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersionValue(libraryName, version);
    }

    public abstract String getLibraryName();

    public abstract String getVersion();
}
