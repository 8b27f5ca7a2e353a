package app.converter;

/**
 * Stores an enum value as its constant name.
 */
public final class EnumConverter {
    private EnumConverter() {
    }

    public static String serialize(Enum<?> value) {
        return value == null ? null : value.name();
    }
}
