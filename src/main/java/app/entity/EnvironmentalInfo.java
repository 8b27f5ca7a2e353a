package app.entity;

import java.util.List;

/**
 * The room conditions of a device session (table EnvironmentalInfo): the current readings and the
 * session's light, temperature and sound series.
 */
public class EnvironmentalInfo {
    private Long id;
    private float currentTemperature;
    private float currentLight;
    private float currentSound;
    private Long idSession;
    private Enum<?> session;
    private List<Float> sessionLight;
    private List<Float> sessionTemperature;
    private List<Float> sessionSound;
    // the bedside device's illuminance and temperature samples of the session, kept beside the row
    private transient List<SleepSample> samples;
    private transient List<SleepSample> envData;

    public Long getId() {
        return id;
    }

    public float getCurrentTemperature() {
        return currentTemperature;
    }

    public float getCurrentLight() {
        return currentLight;
    }

    public float getCurrentSound() {
        return currentSound;
    }

    public Long getIdSession() {
        return idSession;
    }

    public Enum<?> getSession() {
        return session;
    }

    public List<Float> getSessionLight() {
        return sessionLight;
    }

    public List<Float> getSessionTemperature() {
        return sessionTemperature;
    }

    public List<Float> getSessionSound() {
        return sessionSound;
    }

    public void setSessionId(long sessionId) {
        this.idSession = sessionId;
    }

    public List<SleepSample> getSamples() {
        return samples;
    }

    public void setSamples(List<SleepSample> samples) {
        this.samples = samples;
    }

    public List<SleepSample> getEnvData() {
        return envData;
    }

    public void setEnvData(List<SleepSample> envData) {
        this.envData = envData;
    }
}
