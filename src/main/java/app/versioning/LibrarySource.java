/*
 * Lazily creates one shared instance and hands out snapshots of its version set.
 */
package app.versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide set of library versions registered at run time, read by LibraryVersionsComponent
 * on every user-agent request.
 */
public class LibrarySource {
    private static volatile LibrarySource instance;

    private final Set<LibraryVersion> versions = new HashSet<>();

    public static LibrarySource getInstance() {
        // Double-checked locking: the volatile read skips the lock once the instance is set. The
        // second read inside the lock stops two threads from each building one.
        LibrarySource local = instance;
        if (local == null) {
            synchronized (LibrarySource.class) {
                local = instance;
                if (local == null) {
                    instance = local = new LibrarySource();
                }
            }
        }
        return local;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        synchronized (versions) {
            // The copy is made under the set's own lock. Callers get a snapshot that later
            // registrations leave unchanged and that they cannot modify.
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
