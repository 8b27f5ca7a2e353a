/*
 * Builds a user-agent string from the set of LibraryVersion entries gathered in a Firebase
 * container, plus any versions registered with LibrarySource. getComponent declares the dependency
 * on that set, and its factory passes the set and the LibrarySource singleton to the constructor.
 */
package app.versioning;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionsComponent implements UserAgentProvider {
    /**
     * Computed once in the constructor and never rebuilt.
     */
    private final String libraryList;
    private final LibrarySource librarySource;

    public static Component<UserAgentProvider> getComponent() {
        return Component.builder(UserAgentProvider.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> createComponent(container)).build();
    }

    private static UserAgentProvider createComponent(ComponentContainer container) {
        return new LibraryVersionsComponent(container.setOf(LibraryVersion.class), LibrarySource.getInstance());
    }

    // Joins the entries as "name/version", separated by spaces
    private static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder result = new StringBuilder();
        for (Iterator iterator = libraries.iterator(); iterator.hasNext(); ) {
            LibraryVersion library = (LibraryVersion) iterator.next();
            result.append(library.getLibraryName());
            result.append('/');
            result.append(library.getVersion());
            // No trailing space: entries a/1 and b/2 give "a/1 b/2", an empty set gives an empty
            // string, and the order follows the set's iterator.
            if (iterator.hasNext()) {
                result.append(' ');
            }
        }
        return result.toString();
    }

    LibraryVersionsComponent(Set<LibraryVersion> libraries, LibrarySource librarySource) {
        this.libraryList = formatLibraries(libraries);
        this.librarySource = librarySource;
    }

    @Override
    public String getUserAgent() {
        // Registered versions are read on every call, so ones added after construction appear.
        // With none, the stored list is returned unchanged; otherwise a space joins the two parts.
        if (this.librarySource.getRegisteredVersions().isEmpty()) {
            return this.libraryList;
        }
        return this.libraryList + ' ' + formatLibraries(this.librarySource.getRegisteredVersions());
    }
}
