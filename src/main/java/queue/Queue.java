/*
 * Minimal queue contract: clear, emptiness test, offer, and a poll that may throw.
 */
package queue;

public interface Queue<T> {

   void clear();

   boolean isEmpty();

   boolean offer(T item);

   T poll() throws Exception;
}
