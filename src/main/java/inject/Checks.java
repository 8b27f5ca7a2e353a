package inject;

/**
 * Argument checks for building the SDK's dependency graph.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T nonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
