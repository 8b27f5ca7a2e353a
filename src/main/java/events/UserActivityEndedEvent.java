/*
 * An event type with no data; the hub's queue carries it.
 */
package events;

public class UserActivityEndedEvent extends MonitorEvent {
}
