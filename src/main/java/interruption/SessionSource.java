package interruption;

/**
 * The source of interruption states that a deferred state update reports back to.
 */
public interface SessionSource {
}
