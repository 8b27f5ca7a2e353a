/*
 * Callback receiving a completed result of type T.
 */
package app.async;

public interface ValueCallback<T> {
    void accept(T result);
}
