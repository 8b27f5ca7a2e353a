/*
 * Immutable holder for a library name and version that rejects nulls and compares by those two
 * strings against any LibraryVersion.
 */
package app.versioning;

final class LibraryVersionValue extends LibraryVersion {
    private final String libraryName;
    private final String version;

    /**
     * The name is checked first, so when both are null the message names libraryName.
     */
    LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors, so it matches any LibraryVersion subtype that carries
        // the same two strings.
        if (!(o instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion other = (LibraryVersion) o;
        if (!this.libraryName.equals(other.getLibraryName()) || !this.version.equals(other.getVersion())) {
            return false;
        }
        return true;
    }

    /**
     * Both fields feed the hash, so two values with equal strings hash alike.
     */
    public int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
