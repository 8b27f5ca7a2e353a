/*
 * Holds one row of a sampled series: a float value, its place in the series, the ids of the series
 * it can belong to (three environmental ones, sleep states and signal ratings), and lists and
 * enums for the decoded series. Only value and order have setters, and nothing in this class
 * assigns the other fields, so their getters return whatever other means put there, or null.
 * setSequence writes order, which getOrder reads back.
 */
package app.entity;

import java.util.List;

/**
 * One value of a sampled series (table ValueItem), keyed to the environmental series or the
 * sleep series it belongs to.
 */
public class SleepSample {
    private Long id;
    private float value;
    /**
     * Filled through setSequence; SampleProcessor passes the count of MI samples stored before the
     * current pair.
     */
    private int order;
    private Long idEnvironmentalInfoL;
    private Long idEnvironmentalInfoT;
    private Long idEnvironmentalInfoS;
    private Long idSleepStates;
    private Long idSleepSignalRatings;
    private List<String> light;
    private List<String> temperature;
    private List<String> sound;
    private Enum<?> sleepStates;
    private Enum<?> sleepSignalRatings;

    public Long getId() {
        return id;
    }

    public float getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    public Long getIdEnvironmentalInfoL() {
        return idEnvironmentalInfoL;
    }

    public Long getIdEnvironmentalInfoT() {
        return idEnvironmentalInfoT;
    }

    public Long getIdEnvironmentalInfoS() {
        return idEnvironmentalInfoS;
    }

    public Long getIdSleepStates() {
        return idSleepStates;
    }

    public Long getIdSleepSignalRatings() {
        return idSleepSignalRatings;
    }

    public List<String> getLight() {
        return light;
    }

    public List<String> getTemperature() {
        return temperature;
    }

    public List<String> getSound() {
        return sound;
    }

    public Enum<?> getSleepStates() {
        return sleepStates;
    }

    public Enum<?> getSleepSignalRatings() {
        return sleepSignalRatings;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * The sample's place in its series (column ordr).
     */
    public void setSequence(int sequence) {
        // Both rows of one MI/MQ pair get the same number, e.g. 0 for the first pair and 1 for the
        // second.
        this.order = sequence;
    }
}
