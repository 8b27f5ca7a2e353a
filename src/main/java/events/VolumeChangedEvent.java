/*
 * Carries a volume level together with the maximum it is measured against.
 */
package events;

public class VolumeChangedEvent extends MonitorEvent {
    public final int volume;
    public final int maxVolume;

    public VolumeChangedEvent(int volume, int maxVolume) {
        this.volume = volume;
        this.maxVolume = maxVolume;
    }
}
