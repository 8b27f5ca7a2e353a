/*
 * A plain holder with public mutable fields and no checks, filled and read directly by other code.
 * Scores are whole numbers and signal quality figures are floats. The only method, setInfo, links
 * a room-conditions row by copying its id and keeps no reference to the object.
 */
package app.entity;

import java.util.List;

/**
 * One recorded session of the bedside device (table SleepSessionInfo): scores, durations in
 * minutes, signal quality and the sampled series.
 */
public class SampleBatch {
    public long id;
    public int alarmFireEpoch;
    public int binSleepScoreDeep;
    public int binSleepScoreLight;
    public int binSleepScoreOnset;
    public int binSleepScoreRem;
    public int binSleepScoreTst;
    public int binSleepScoreWaso;
    public int bodyScore;
    public boolean completed;
    public int mindScore;
    public int numberInterruptions;
    public int recordingPeriod;
    public boolean signalQualityIsValid;
    public float signalQualityMean;
    public float signalQualityPercBin1;
    public float signalQualityPercBin2;
    public float signalQualityPercBin3;
    public float signalQualityPercBin4;
    public float signalQualityPercBin5;
    public float signalQualityStd;
    public int signalQualityValue;
    public int sleepScore;
    public long startTime;
    public long stopTime;
    public int timeInBed;
    public int timeToSleep;
    public int totalDeepSleep;
    public int totalLightSleep;
    public int totalRem;
    public int totalSleepTime;
    public int totalWakeTime;
    public boolean uploaded;
    public int wasoTime;
    public String questionIds;
    public String answerValues;
    public String idUser;
    public Long idEnvironment;
    public List<String> environmentalInfo;
    public List<int[]> events;
    public List<Float> sleepStates;
    public List<Float> sleepSignalRatings;
    public String timeDisplayed;

    /**
     * Links the session's room conditions row.
     */
    public void setInfo(EnvironmentalInfo info) {
        // A null info throws NullPointerException. An info not yet stored has a null id, which is
        // copied as null, so call this only after the info row has its id.
        this.idEnvironment = info.getId();
    }
}
