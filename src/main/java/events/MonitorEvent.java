package events;

/**
 * An event a session monitor hands to the monitor hub; the interruption tracker reads its type.
 */
public class MonitorEvent {
}
