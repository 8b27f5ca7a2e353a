package interruption;

/**
 * Which interruptions may pause a session. Some flags enable a reason, the others disable one.
 */
public class AutoPauseConfig {
    public boolean accelerometerEnabled = true;
    public boolean userActivityEnabled = true;
    public boolean phoneCallDisabled;
    public boolean otherAudioDisabled;
    public boolean audioRouteDisabled;
    public boolean audioSilencedEnabled = true;
    public boolean chargingDisabled;
    public boolean userInteractionEnabled = true;
}
