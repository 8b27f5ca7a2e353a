/*
 * Holds one night's sleep results as minutes, counts and scores, and moves them between the
 * engine's SleepSynopsis, Gson JSON and Android Bundles. convertSleepSynopsisToSynopsisData turns
 * the engine's epoch counts into this stored form. generateFakeRstSleepSynopsis builds an
 * engine-side synopsis from the test hypnogram that can then go through that same conversion,
 * while generateFake skips the engine and fills minutes directly. asBundle and fromBundle are a
 * matched pair keyed by field names, so a value survives the round trip only when both sides use
 * the same key and type. No method here checks ranges or agreement between fields.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Bundle;

import com.dorvedor.drive.model.SleepHypnogram;
import com.dorvedor.drive.model.SleepSynopsis;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The scores and sleep metrics of one night, as the Drive engine reports them in its SleepSynopsis.
 * Stored in its own table and flattened into SleepRecord (synopsisDataUid ... pLPacketCRC).
 * Durations are in minutes.
 */
public class SynopsisData {

    private int synopsisDataUid;
    /**
     * Minutes. The conversion multiplies the engine's epoch count by 0.5, so 960 epochs become
     * 480.0.
     */
    @Expose
    @SerializedName("TimeInBed")
    private double timeInBed;
    @Expose
    @SerializedName("RemDuration")
    private double remDuration;
    @Expose
    @SerializedName("LightSleepDuration")
    private double lightSleepDuration;
    @Expose
    @SerializedName("DeepSleepDuration")
    private double deepSleepDuration;
    @Expose
    @SerializedName("TimeToSleep")
    private double timeToSleep;
    @Expose
    @SerializedName("TotalRecordingTime")
    private double totalRecordingTime;
    @Expose
    @SerializedName("TotalSleepTime")
    private double totalSleepTime;
    /**
     * A count, not a duration: the conversion copies the awakening count without the 0.5 scaling,
     * yet it is kept as a double like the durations.
     */
    @Expose
    @SerializedName("NumberOfInterruptions")
    private double numberOfInterruptions;
    /**
     * The three scores are ints copied unchanged from the engine. The Bundle pair uses
     * putInt/getInt for them, so changing their type means changing both methods.
     */
    @Expose
    @SerializedName("BodyScore")
    private int bodyScore;
    @Expose
    @SerializedName("MindScore")
    private int mindScore;
    @Expose
    @SerializedName("SleepScore")
    private int sleepScore;
    /**
     * A flag kept as a double. The conversion and generateFake set it to 1, and a Bundle without
     * the key reads back 0.
     */
    @Expose
    @SerializedName("SignalQualityIsValid")
    private double signalQualityIsValid;
    /**
     * Value and mean are filled only by generateFake or fromBundle; std and the five percentage
     * bins only by fromBundle or their setters. The engine conversion leaves all of them at 0.
     */
    @Expose
    @SerializedName("SignalQualityValue")
    private double signalQualityValue;
    @Expose
    @SerializedName("SignalQualityMean")
    private double signalQualityMean;
    @Expose
    @SerializedName("SignalQualityStd")
    private double signalQualityStd;
    @Expose
    @SerializedName("SignalQualityPercBin1")
    private double signalQualityPercBin1;
    @Expose
    @SerializedName("SignalQualityPercBin2")
    private double signalQualityPercBin2;
    @Expose
    @SerializedName("SignalQualityPercBin3")
    private double signalQualityPercBin3;
    @Expose
    @SerializedName("SignalQualityPercBin4")
    private double signalQualityPercBin4;
    @Expose
    @SerializedName("SignalQualityPercBin5")
    private double signalQualityPercBin5;
    /**
     * The six score bins are copied straight from public fields of the synopsis, not through
     * getters, and are not scaled.
     */
    @Expose
    @SerializedName("BinSleepScoreDeep")
    private double binSleepScoreDeep;
    @Expose
    @SerializedName("BinSleepScoreLight")
    private double binSleepScoreLight;
    @Expose
    @SerializedName("BinSleepScoreRem")
    private double binSleepScoreRem;
    @Expose
    @SerializedName("BinSleepScoreOnset")
    private double binSleepScoreOnset;
    @Expose
    @SerializedName("BinSleepScoreTst")
    private double binSleepScoreTst;
    @Expose
    @SerializedName("BinSleepScoreWaso")
    private double binSleepScoreWaso;
    @Expose
    @SerializedName("TotalWakeTime")
    private double totalWakeTime;
    /**
     * No factory in this class sets it, so it stays 0 unless its setter or fromBundle fills it.
     */
    @Expose
    @SerializedName("AlarmFireEpoch")
    private double alarmFireEpoch;
    @Expose
    @SerializedName("WasoTime")
    private double wasoTime;
    /**
     * Like the alarm epoch, light and temperature averages are filled only through their setters
     * or fromBundle.
     */
    @Expose
    @SerializedName("AverageLight")
    private double averageLight;
    @Expose
    @SerializedName("AverageTemp")
    private double averageTemp;
    @Expose
    @SerializedName("AverageRespirationRate")
    private double averageRespirationRate;
    /**
     * Copied from a public field of the synopsis; it is an int in both the JSON and the Bundle.
     */
    @Expose
    @SerializedName("SleepSessionStatus")
    private int sleepSessionStatus;
    @Expose
    @SerializedName("FalseAbsence")
    private int falseAbsence;
    /**
     * A long, so the Bundle pair must use putLong/getLong for it.
     */
    @Expose
    @SerializedName("PLPacketCRC")
    private long pLPacketCRC;

    /**
     * Every number starts at 0, so any field a factory below skips reads as 0, not as missing.
     */
    public SynopsisData() {
    }

    /**
     * Copies what the engine measured into the stored form: durations from epochs of 30 seconds
     * into minutes, the respiration mean and the bins the sleep score is built from.
     */
    public static SynopsisData convertSleepSynopsisToSynopsisData(SleepSynopsis synopsis) {
        // A null synopsis throws NullPointerException at the first getter, before anything is
        // returned.
        SynopsisData data = new SynopsisData();
        // A count times 0.5 gives minutes: for example, 120 REM epochs become 60.0 minutes.
        double epochMinutes = 0.5;
        data.setTimeInBed(synopsis.getTimeInBed() * epochMinutes);
        data.setRemDuration(synopsis.getRemEpochs() * epochMinutes);
        data.setLightSleepDuration(synopsis.getLightEpochs() * epochMinutes);
        data.setDeepSleepDuration(synopsis.getDeepEpochs() * epochMinutes);
        data.setTimeToSleep(synopsis.getTimeToSleep() * epochMinutes);
        data.setTotalRecordingTime(synopsis.getNumEpochs() * epochMinutes);
        data.setTotalSleepTime(synopsis.getSleepDuration() * epochMinutes);
        // Not multiplied, because awakenings are a count: 4 stays 4.0.
        data.setNumberOfInterruptions(synopsis.getNumAwakenings());
        data.setBodyScore(synopsis.getBodyScore());
        data.setMindScore(synopsis.getMindScore());
        data.setSleepScore(synopsis.getSleepScore());
        // The bins and the session status are read from the synopsis's public fields directly
        // rather than through getters.
        data.setBinSleepScoreDeep(synopsis.binDeep);
        data.setBinSleepScoreLight(synopsis.binLightDuration);
        data.setBinSleepScoreRem(synopsis.binRem);
        data.setBinSleepScoreOnset(synopsis.binSleepOnset);
        data.setBinSleepScoreTst(synopsis.binTst);
        data.setBinSleepScoreWaso(synopsis.binWaso);
        data.setTotalWakeTime(synopsis.getWakeEpochs() * epochMinutes);
        data.setWasoTime(synopsis.getWaso() * epochMinutes);
        // A rate, not an epoch count, so it is also copied unscaled.
        data.setAverageRespirationRate(synopsis.getMeanRespR());
        data.setSleepSessionStatus(synopsis.sleepSessionStatus);
        // Signal statistics, alarm epoch, light, temperature, falseAbsence and the uid are not set
        // here and stay 0.
        data.setPLPacketCRC(synopsis.plPacketCRC);
        // The engine reports no separate signal measure: a synopsis it produced counts as a valid
        // signal until the recording service's range check clears it.
        data.setSignalQualityIsValid(1);
        return data;
    }

    /**
     * A plausible night for developer tools: 8 hours in bed, 7 asleep, valid signal.
     */
    public static SynopsisData generateFake() {
        // The values are already minutes, so they are not scaled by 0.5 the way engine counts are.
        SynopsisData data = new SynopsisData();
        data.setTimeInBed(480);
        data.setTotalRecordingTime(480);
        // REM 95 + light 235 + deep 90 add up to these 420 minutes of total sleep.
        data.setTotalSleepTime(420);
        data.setRemDuration(95);
        data.setLightSleepDuration(235);
        data.setDeepSleepDuration(90);
        data.setTimeToSleep(15);
        data.setNumberOfInterruptions(3);
        // Onset latency 15 plus WASO 30 gives these 45 minutes of total wake.
        data.setTotalWakeTime(45);
        data.setWasoTime(30);
        data.setBodyScore(80);
        data.setMindScore(75);
        data.setSleepScore(78);
        data.setSignalQualityIsValid(1);
        data.setSignalQualityValue(0.9);
        data.setSignalQualityMean(0.9);
        // The bins are given directly as small whole numbers. Std, the percentage bins, light,
        // temperature, alarm epoch, status and CRC stay 0.
        data.setBinSleepScoreDeep(3);
        data.setBinSleepScoreLight(3);
        data.setBinSleepScoreRem(3);
        data.setBinSleepScoreOnset(4);
        data.setBinSleepScoreTst(4);
        data.setBinSleepScoreWaso(3);
        data.setAverageRespirationRate(14.5);
        return data;
    }

    /**
     * A night as the engine would report it, for the debug and demo paths that save a record
     * without recording: the engine's test hypnogram, its epochs counted by stage. The profile
     * number is kept as the packet CRC, so the saved record tells which fake profile made it.
     */
    public static SleepSynopsis generateFakeRstSleepSynopsis(int profile) {
        SleepHypnogram hypnogram = new SleepHypnogram(SleepHypnogram.getTestHypnogram());
        // An onset of -1 means that no sleep stage has been seen yet.
        int wake = 0, light = 0, deep = 0, rem = 0, breaks = 0, onset = -1;
        for (int i = 0; i < hypnogram.size(); i++) {
            SleepHypnogram.SleepStage stage = hypnogram.get(i);
            // Any stage outside the five cases falls to default and is counted in no bucket,
            // though it still counts in the hypnogram's size.
            switch (stage) {
                case WAKE: wake++; break;
                case LIGHT: light++; break;
                case DEEP: deep++; break;
                case REM: rem++; break;
                case BREAK: breaks++; break;
                default: break;
            }
            // Keeps the first index whose stage is LIGHT, DEEP or REM. For WAKE, WAKE, LIGHT, REM
            // the onset is 2; WAKE and BREAK never set it.
            if (onset < 0 && (stage == SleepHypnogram.SleepStage.LIGHT || stage == SleepHypnogram.SleepStage.DEEP || stage == SleepHypnogram.SleepStage.REM)) {
                onset = i;
            }
        }
        // Scores, awakenings, WASO and the bins are not set here, so they stay as a new
        // SleepSynopsis holds them.
        SleepSynopsis synopsis = new SleepSynopsis();
        synopsis.setHypnogram(hypnogram);
        // Counts stay in epochs; convertSleepSynopsisToSynopsisData halves them later, so a
        // 900-epoch hypnogram gives 450.0 minutes in bed.
        synopsis.setNumEpochs(hypnogram.size());
        synopsis.setWakeEpochs(wake);
        synopsis.setLightEpochs(light);
        synopsis.setDeepEpochs(deep);
        synopsis.setRemEpochs(rem);
        synopsis.setBreakEpochs(breaks);
        // With no sleep stage at all, the onset stays -1 and is clamped to 0.
        synopsis.setSleepOnset(Math.max(onset, 0));
        synopsis.setTimeInBed(hypnogram.size());
        // Sleep is light + deep + rem epochs. WAKE, BREAK and any other stage count only as time
        // in bed, so WAKE, WAKE, LIGHT, REM gives 2 of 4.
        synopsis.setSleepDuration(light + deep + rem);
        synopsis.setPLPacketCRC(profile);
        return synopsis;
    }

    /**
     * Reads each field under the key asBundle writes. A missing key returns the Bundle default of
     * 0, so a partial Bundle yields zeros rather than an error; a null bundle throws
     * NullPointerException.
     */
    public static SynopsisData fromBundle(Bundle bundle) {
        SynopsisData data = new SynopsisData();
        data.setSynopsisDataUid(bundle.getInt("synopsisDataUid"));
        data.setTimeInBed(bundle.getDouble("timeInBed"));
        data.setRemDuration(bundle.getDouble("remDuration"));
        data.setLightSleepDuration(bundle.getDouble("lightSleepDuration"));
        data.setDeepSleepDuration(bundle.getDouble("deepSleepDuration"));
        data.setTimeToSleep(bundle.getDouble("timeToSleep"));
        data.setTotalRecordingTime(bundle.getDouble("totalRecordingTime"));
        data.setTotalSleepTime(bundle.getDouble("totalSleepTime"));
        data.setNumberOfInterruptions(bundle.getDouble("numberOfInterruptions"));
        // The int fields and the long field must be read with getInt and getLong. Reading a stored
        // int with getDouble finds a type mismatch and returns the default 0.0.
        data.setBodyScore(bundle.getInt("bodyScore"));
        data.setMindScore(bundle.getInt("mindScore"));
        data.setSleepScore(bundle.getInt("sleepScore"));
        data.setSignalQualityIsValid(bundle.getDouble("signalQualityIsValid"));
        data.setSignalQualityValue(bundle.getDouble("signalQualityValue"));
        data.setSignalQualityMean(bundle.getDouble("signalQualityMean"));
        data.setSignalQualityStd(bundle.getDouble("signalQualityStd"));
        data.setSignalQualityPercBin1(bundle.getDouble("signalQualityPercBin1"));
        data.setSignalQualityPercBin2(bundle.getDouble("signalQualityPercBin2"));
        data.setSignalQualityPercBin3(bundle.getDouble("signalQualityPercBin3"));
        data.setSignalQualityPercBin4(bundle.getDouble("signalQualityPercBin4"));
        data.setSignalQualityPercBin5(bundle.getDouble("signalQualityPercBin5"));
        data.setBinSleepScoreDeep(bundle.getDouble("binSleepScoreDeep"));
        data.setBinSleepScoreLight(bundle.getDouble("binSleepScoreLight"));
        data.setBinSleepScoreRem(bundle.getDouble("binSleepScoreRem"));
        data.setBinSleepScoreOnset(bundle.getDouble("binSleepScoreOnset"));
        data.setBinSleepScoreTst(bundle.getDouble("binSleepScoreTst"));
        data.setBinSleepScoreWaso(bundle.getDouble("binSleepScoreWaso"));
        data.setTotalWakeTime(bundle.getDouble("totalWakeTime"));
        data.setAlarmFireEpoch(bundle.getDouble("alarmFireEpoch"));
        data.setWasoTime(bundle.getDouble("wasoTime"));
        data.setAverageLight(bundle.getDouble("averageLight"));
        data.setAverageTemp(bundle.getDouble("averageTemp"));
        data.setAverageRespirationRate(bundle.getDouble("averageRespirationRate"));
        data.setSleepSessionStatus(bundle.getInt("sleepSessionStatus"));
        data.setFalseAbsence(bundle.getInt("falseAbsence"));
        // Read as a long to match putLong in asBundle.
        data.setPLPacketCRC(bundle.getLong("pLPacketCRC"));
        return data;
    }

    /**
     * Writes every field, the uid included, under its own field name, so passing the result to
     * fromBundle rebuilds the same values.
     */
    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        // The uid goes in as well, so data passed through a Bundle keeps its row key.
        bundle.putInt("synopsisDataUid", synopsisDataUid);
        bundle.putDouble("timeInBed", timeInBed);
        bundle.putDouble("remDuration", remDuration);
        bundle.putDouble("lightSleepDuration", lightSleepDuration);
        bundle.putDouble("deepSleepDuration", deepSleepDuration);
        bundle.putDouble("timeToSleep", timeToSleep);
        bundle.putDouble("totalRecordingTime", totalRecordingTime);
        bundle.putDouble("totalSleepTime", totalSleepTime);
        bundle.putDouble("numberOfInterruptions", numberOfInterruptions);
        bundle.putInt("bodyScore", bodyScore);
        bundle.putInt("mindScore", mindScore);
        bundle.putInt("sleepScore", sleepScore);
        // The validity flag travels as a double, just as it is held in the field and the JSON.
        bundle.putDouble("signalQualityIsValid", signalQualityIsValid);
        bundle.putDouble("signalQualityValue", signalQualityValue);
        bundle.putDouble("signalQualityMean", signalQualityMean);
        bundle.putDouble("signalQualityStd", signalQualityStd);
        bundle.putDouble("signalQualityPercBin1", signalQualityPercBin1);
        bundle.putDouble("signalQualityPercBin2", signalQualityPercBin2);
        bundle.putDouble("signalQualityPercBin3", signalQualityPercBin3);
        bundle.putDouble("signalQualityPercBin4", signalQualityPercBin4);
        bundle.putDouble("signalQualityPercBin5", signalQualityPercBin5);
        bundle.putDouble("binSleepScoreDeep", binSleepScoreDeep);
        bundle.putDouble("binSleepScoreLight", binSleepScoreLight);
        bundle.putDouble("binSleepScoreRem", binSleepScoreRem);
        bundle.putDouble("binSleepScoreOnset", binSleepScoreOnset);
        bundle.putDouble("binSleepScoreTst", binSleepScoreTst);
        bundle.putDouble("binSleepScoreWaso", binSleepScoreWaso);
        bundle.putDouble("totalWakeTime", totalWakeTime);
        bundle.putDouble("alarmFireEpoch", alarmFireEpoch);
        bundle.putDouble("wasoTime", wasoTime);
        bundle.putDouble("averageLight", averageLight);
        bundle.putDouble("averageTemp", averageTemp);
        bundle.putDouble("averageRespirationRate", averageRespirationRate);
        // Status and falseAbsence are ints, matching getInt in fromBundle.
        bundle.putInt("sleepSessionStatus", sleepSessionStatus);
        bundle.putInt("falseAbsence", falseAbsence);
        bundle.putLong("pLPacketCRC", pLPacketCRC);
        return bundle;
    }

    public int getSynopsisDataUid() {
        return synopsisDataUid;
    }

    public void setSynopsisDataUid(int synopsisDataUid) {
        this.synopsisDataUid = synopsisDataUid;
    }

    /**
     * In minutes after convertSleepSynopsisToSynopsisData or generateFake.
     */
    public double getTimeInBed() {
        return timeInBed;
    }

    public void setTimeInBed(double timeInBed) {
        this.timeInBed = timeInBed;
    }

    public double getRemDuration() {
        return remDuration;
    }

    public void setRemDuration(double remDuration) {
        this.remDuration = remDuration;
    }

    public double getLightSleepDuration() {
        return lightSleepDuration;
    }

    public void setLightSleepDuration(double lightSleepDuration) {
        this.lightSleepDuration = lightSleepDuration;
    }

    public double getDeepSleepDuration() {
        return deepSleepDuration;
    }

    public void setDeepSleepDuration(double deepSleepDuration) {
        this.deepSleepDuration = deepSleepDuration;
    }

    public double getTimeToSleep() {
        return timeToSleep;
    }

    public void setTimeToSleep(double timeToSleep) {
        this.timeToSleep = timeToSleep;
    }

    public double getTotalRecordingTime() {
        return totalRecordingTime;
    }

    public void setTotalRecordingTime(double totalRecordingTime) {
        this.totalRecordingTime = totalRecordingTime;
    }

    public double getTotalSleepTime() {
        return totalSleepTime;
    }

    public void setTotalSleepTime(double totalSleepTime) {
        this.totalSleepTime = totalSleepTime;
    }

    /**
     * A count held as a double; callers that need an int must convert it.
     */
    public double getNumberOfInterruptions() {
        return numberOfInterruptions;
    }

    public void setNumberOfInterruptions(double numberOfInterruptions) {
        this.numberOfInterruptions = numberOfInterruptions;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public int getMindScore() {
        return mindScore;
    }

    public void setMindScore(int mindScore) {
        this.mindScore = mindScore;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * 1 when set by the conversion or generateFake, 0 by default.
     */
    public double getSignalQualityIsValid() {
        return signalQualityIsValid;
    }

    public void setSignalQualityIsValid(double signalQualityIsValid) {
        this.signalQualityIsValid = signalQualityIsValid;
    }

    public double getSignalQualityValue() {
        return signalQualityValue;
    }

    public void setSignalQualityValue(double signalQualityValue) {
        this.signalQualityValue = signalQualityValue;
    }

    public double getSignalQualityMean() {
        return signalQualityMean;
    }

    public void setSignalQualityMean(double signalQualityMean) {
        this.signalQualityMean = signalQualityMean;
    }

    public double getSignalQualityStd() {
        return signalQualityStd;
    }

    public void setSignalQualityStd(double signalQualityStd) {
        this.signalQualityStd = signalQualityStd;
    }

    public double getSignalQualityPercBin1() {
        return signalQualityPercBin1;
    }

    public void setSignalQualityPercBin1(double signalQualityPercBin1) {
        this.signalQualityPercBin1 = signalQualityPercBin1;
    }

    public double getSignalQualityPercBin2() {
        return signalQualityPercBin2;
    }

    public void setSignalQualityPercBin2(double signalQualityPercBin2) {
        this.signalQualityPercBin2 = signalQualityPercBin2;
    }

    public double getSignalQualityPercBin3() {
        return signalQualityPercBin3;
    }

    public void setSignalQualityPercBin3(double signalQualityPercBin3) {
        this.signalQualityPercBin3 = signalQualityPercBin3;
    }

    public double getSignalQualityPercBin4() {
        return signalQualityPercBin4;
    }

    public void setSignalQualityPercBin4(double signalQualityPercBin4) {
        this.signalQualityPercBin4 = signalQualityPercBin4;
    }

    public double getSignalQualityPercBin5() {
        return signalQualityPercBin5;
    }

    public void setSignalQualityPercBin5(double signalQualityPercBin5) {
        this.signalQualityPercBin5 = signalQualityPercBin5;
    }

    public double getBinSleepScoreDeep() {
        return binSleepScoreDeep;
    }

    public void setBinSleepScoreDeep(double binSleepScoreDeep) {
        this.binSleepScoreDeep = binSleepScoreDeep;
    }

    public double getBinSleepScoreLight() {
        return binSleepScoreLight;
    }

    public void setBinSleepScoreLight(double binSleepScoreLight) {
        this.binSleepScoreLight = binSleepScoreLight;
    }

    public double getBinSleepScoreRem() {
        return binSleepScoreRem;
    }

    public void setBinSleepScoreRem(double binSleepScoreRem) {
        this.binSleepScoreRem = binSleepScoreRem;
    }

    public double getBinSleepScoreOnset() {
        return binSleepScoreOnset;
    }

    public void setBinSleepScoreOnset(double binSleepScoreOnset) {
        this.binSleepScoreOnset = binSleepScoreOnset;
    }

    public double getBinSleepScoreTst() {
        return binSleepScoreTst;
    }

    public void setBinSleepScoreTst(double binSleepScoreTst) {
        this.binSleepScoreTst = binSleepScoreTst;
    }

    public double getBinSleepScoreWaso() {
        return binSleepScoreWaso;
    }

    public void setBinSleepScoreWaso(double binSleepScoreWaso) {
        this.binSleepScoreWaso = binSleepScoreWaso;
    }

    public double getTotalWakeTime() {
        return totalWakeTime;
    }

    public void setTotalWakeTime(double totalWakeTime) {
        this.totalWakeTime = totalWakeTime;
    }

    /**
     * 0 unless set through its setter or fromBundle.
     */
    public double getAlarmFireEpoch() {
        return alarmFireEpoch;
    }

    public void setAlarmFireEpoch(double alarmFireEpoch) {
        this.alarmFireEpoch = alarmFireEpoch;
    }

    public double getWasoTime() {
        return wasoTime;
    }

    public void setWasoTime(double wasoTime) {
        this.wasoTime = wasoTime;
    }

    public double getAverageLight() {
        return averageLight;
    }

    public void setAverageLight(double averageLight) {
        this.averageLight = averageLight;
    }

    public double getAverageTemp() {
        return averageTemp;
    }

    public void setAverageTemp(double averageTemp) {
        this.averageTemp = averageTemp;
    }

    public double getAverageRespirationRate() {
        return averageRespirationRate;
    }

    public void setAverageRespirationRate(double averageRespirationRate) {
        this.averageRespirationRate = averageRespirationRate;
    }

    public int getSleepSessionStatus() {
        return sleepSessionStatus;
    }

    public void setSleepSessionStatus(int sleepSessionStatus) {
        this.sleepSessionStatus = sleepSessionStatus;
    }

    /**
     * 0 unless set through its setter or fromBundle, since no factory here assigns it.
     */
    public int getFalseAbsence() {
        return falseAbsence;
    }

    public void setFalseAbsence(int falseAbsence) {
        this.falseAbsence = falseAbsence;
    }

    public long getPLPacketCRC() {
        return pLPacketCRC;
    }

    /**
     * Replaces whatever the conversion copied from the synopsis; the Bundle pair carries it as a
     * long.
     */
    public void setPLPacketCRC(long pLPacketCRC) {
        this.pLPacketCRC = pLPacketCRC;
    }
}
