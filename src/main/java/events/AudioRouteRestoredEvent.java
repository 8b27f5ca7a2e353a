/*
 * Sent by EnvironmentMonitor when no headset or Bluetooth output remains.
 */
package events;

public class AudioRouteRestoredEvent extends MonitorEvent {
}
