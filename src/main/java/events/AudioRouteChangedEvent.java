/*
 * Sent by EnvironmentMonitor when a headset or Bluetooth output is present.
 */
package events;

public class AudioRouteChangedEvent extends MonitorEvent {
}
