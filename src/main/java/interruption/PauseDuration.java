/*
 * Pause lengths in milliseconds: one minute, three seconds, or none.
 */
package interruption;

public enum PauseDuration {
    LONG(60000),
    SHORT(3000),
    NONE(0);

    public long millis;

    private PauseDuration(long j) {
        this.millis = j;
    }
}
