package app.versioning;

import android.content.Context;

import fc.q_2;

public class LibraryVersionRegistrar {

    /**
     * Derives a version string from an object of type T.
     */
    public interface VersionSupplier<T> {
        String versionFrom(T t);
    }

    public static fc.d_2<?> libraryVersion(String libraryName, String version) {
        return fc.d_2.i(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * Defers calling the supplier until the lambda receives a container that holds a Context.
     */
    public static fc.d_2<?> contextLibraryVersion(String libraryName, VersionSupplier<Context> version) {
        return fc.d_2.j(LibraryVersion.class).b(q_2.j(Context.class)).f(container -> resolveLibraryVersion(libraryName, version, container)).d();
    }

    private static LibraryVersion resolveLibraryVersion(String libraryName, VersionSupplier versionSupplier, fc.e_2 container) {
        return LibraryVersion.create(libraryName, versionSupplier.versionFrom((Context) container.a(Context.class)));
    }
}
