package events;

/**
 * Otto event: the sleep history changed and its screen should show it again.
 */
public class HistoryEvent {
}
