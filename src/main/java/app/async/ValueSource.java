package app.async;

/**
 * A value that may not be there yet; get() waits for it.
 */
public interface ValueSource<T> {
    T get();
}
