/*
 * Builds Firebase components that each add one LibraryVersion to a set. The version comes either
 * from a fixed string or from the Context when the container creates the component.
 */
package app.versioning;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryVersionRegistrar {

    public interface VersionSupplier<T> {
        String versionFrom(T t);
    }

    public static Component<?> libraryVersion(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Declares Context as a required dependency so the factory can fetch it from the container;
     * the supplier runs when the component is built, not when this method returns.
     */
    public static Component<?> contextLibraryVersion(String libraryName, VersionSupplier<Context> version) {
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(container -> resolveLibraryVersion(libraryName, version, container)).build();
    }

    private static LibraryVersion resolveLibraryVersion(String libraryName, VersionSupplier versionSupplier, ComponentContainer container) {
        return LibraryVersion.create(libraryName, versionSupplier.versionFrom((Context) container.get(Context.class)));
    }
}
