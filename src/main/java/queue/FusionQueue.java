/*
 * Extends the basic queue with a fusion request that takes a priority.
 */
package queue;

public interface FusionQueue<T> extends Queue<T> {

   int requestFusion(int priority);
}
