package app.di;

/**
 * The process-wide Drive SDK component; DriveImpl.initialize replaces it on each call.
 */
public class ComponentHolder {
    public static ComponentHolder instance;

    public DriveComponent component;
}
