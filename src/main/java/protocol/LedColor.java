package protocol;

/**
 * Colours the device's LED can show.
 */
public enum LedColor {
    OFF,
    RED,
    GREEN,
    BLUE
}
