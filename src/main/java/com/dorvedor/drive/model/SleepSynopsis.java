package com.dorvedor.drive.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable summary of one sleep session. Every field is public, so the accessors are not the
 * only way in, and direct writes skip the copying done for plDataPacket.
 */
public class SleepSynopsis implements Serializable {

	/**
	 * setDate keeps the caller's Date reference, so mutating that Date later changes this synopsis
	 * too.
	 */
	public Date date;
	/**
	 * Counts named *Epochs and the durations without a Sec suffix are in epochs; the *Sec fields
	 * hold seconds.
	 */
	public int numEpochs;
	public int wakeEpochs;
	public int lightEpochs;
	public int deepEpochs;
	public int remEpochs;
	public int unknownEpochs;
	public int absentEpochs;
	public int breakEpochs;
	public int finalWakeTime;
	/**
	 * sleepOnset and sleepOnsetSec are set separately, and nothing here keeps one consistent with
	 * the other.
	 */
	public int sleepOnset;
	public int sleepOnsetSec;
	public int waso;
	public int timeToSleep;
	public int timeInBed;
	/**
	 * Same as sleepOnset: the epoch and seconds forms are independent fields.
	 */
	public int sleepDuration;
	public int sleepDurationSec;
	public int numAwakenings;
	/**
	 * Held as a short percentage with no range check, so any short value is stored as given.
	 */
	public short sleepEff;
	public float meanRespR;
	public float stdRespR;
	public float prcResp5;
	public float prcResp25;
	public float prcResp50;
	public float prcResp75;
	public float prcResp95;
	/**
	 * The accessors copy this array in both directions; direct field access shares it.
	 */
	public byte[] plDataPacket;
	public short sleepSessionStatus;
	public short outputRespFlag;
	public float normTst;
	public float normSleepOnset;
	public float normRemDuration;
	public float normDeepDuration;
	public float normLightDuration;
	public float normWaso;
	public float normTstWeightPdf;
	public float normSleepOnsetWeightPdf;
	public float normRemDurationWeightPdf;
	public float normDeepDurationWeightPdf;
	public float normLightDurationWeightPdf;
	public float normWasoWeightPdf;
	public short binSleepOnset;
	public short binLightDuration;
	public short binWaso;
	public short binTst;
	public short binDeep;
	public short binRem;
	/**
	 * Not computed or checked here; the setter stores whatever value it is given.
	 */
	public long plPacketCRC;
	public short bodyScore;
	public short mindScore;
	public short sleepScore;
	/**
	 * Default null. setHypnogram and getHypnogram neither copy nor validate it, so it is shared by
	 * reference.
	 */
	public SleepHypnogram hypnogram;
		
	/**
	 * Get Date
	 * @return Date associated with start of sleep session (date of wake up)
	 */
	public Date getDate() {
		return date;
	}
	
	/**
	 * Set Date
	 * @param date a Date associated with start of sleep session (date of wake up)
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Get number of epochs throughout the night
	 * @return int epochs in session
	 */
	public int getNumEpochs() {
		return numEpochs;
	}

	/**
	 * Set number of epochs throughout the night
	 * @param numEpochs epoch count as int
	 */
	public void setNumEpochs(int numEpochs) {
		this.numEpochs = numEpochs;
	}

	/**
	 * Get the count of epochs classified as wake
	 * @return count of epochs of wake
	 */
	public int getWakeEpochs() {
		return wakeEpochs;
	}

	/**
	 * Set the count of epochs classified as wake
	 * @param wakeEpochs count of epochs of wake
	 */
	public void setWakeEpochs(int wakeEpochs) {
		this.wakeEpochs = wakeEpochs;
	}

	/**
	 * Get the count of epochs classified as light sleep
	 * @return count of epochs of sleep
	 */
	public int getLightEpochs() {
		return lightEpochs;
	}

	/**
	 * Set the count of epochs classified as light sleep
	 * @param lightEpochs count of epochs of sleep
	 */
	public void setLightEpochs(int lightEpochs) {
		this.lightEpochs = lightEpochs;
	}

	/**
	 * Get the count of epochs classified as deep sleep
	 * @return count of epochs of deep sleep
	 */
	public int getDeepEpochs() {
		return deepEpochs;
	}

	/**
	 * Set the count of epochs classified as deep sleep
	 * @param deepEpochs count of epochs of deep sleep
	 */
	public void setDeepEpochs(int deepEpochs) {
		this.deepEpochs = deepEpochs;
	}

	/**
	 * Get the count of epochs classified as REM sleep
	 * @return count of epochs of REM sleep
	 */
	public int getRemEpochs() {
		return remEpochs;
	}

	/**
	 * Set the count of epochs classified as REM sleep
	 * @param remEpochs count of epochs of REM sleep
	 */
	public void setRemEpochs(int remEpochs) {
		this.remEpochs = remEpochs;
	}

	/**
	 * Get the count of epochs of unknown stage
	 * @return count of unknown epochs
	 */
	public int getUnknownEpochs() {
		return unknownEpochs;
	}

	/**
	 * Set the count of epochs of unknown stage
	 * @param unknownEpochs count of unknown epochs
	 */
	public void setUnknownEpochs(int unknownEpochs) {
		this.unknownEpochs = unknownEpochs;
	}

	/**
	 * Get the count of epochs with no data
	 * @return count of absent epochs
	 */
	public int getAbsentEpochs() {
		return absentEpochs;
	}

	/**
	 * Set the count of epochs with no data
	 * @param absentEpochs count of absent epochs
	 */
	public void setAbsentEpochs(int absentEpochs) {
		this.absentEpochs = absentEpochs;
	}

	/**
	 * Get the count of epoch of no activity
	 * @return count of break epochs
	 */
	public int getBreakEpochs() {
		return breakEpochs;
	}

	/**
	 * Set the count of epoch of no activity 
	 * @param breakEpochs the count of break epochs
	 */
	public void setBreakEpochs(int breakEpochs) {
		this.breakEpochs = breakEpochs;
	}

	/**
	 * Get the endTime of the session in seconds since epoch
	 * @return UTC endTime of the session in seconds since epoch
	 */
	public int getFinalWakeTime() {
		return finalWakeTime;
	}

	/**
	 * Set the endTime of the session in seconds since epoch
	 * @param finalWakeTime UTC endTime of the session in seconds since epoch
	 */
	public void setFinalWakeTime(int finalWakeTime) {
		this.finalWakeTime = finalWakeTime;
	}

	/**
	 * Get the starting time of sleep in epochs
	 * @return int count of epochs
	 */
	public int getSleepOnset() {
		return sleepOnset;
	}

	/**
	 * Set the starting time of sleep in epochs
	 * @param sleepOnset the int of epochs
	 */
	public void setSleepOnset(int sleepOnset) {
		this.sleepOnset = sleepOnset;
	}

	/**
	 * Get the starting time of sleep in seconds from beginning of test
	 * @return int count of seconds
	 */
	public int getSleepOnsetSec() {
		return sleepOnsetSec;
	}

	/**
	 * Set the starting time of sleep in seconds from beginning of test
	 * @param sleepOnsetSec the int of seconds
	 */
	public void setSleepOnsetSec(int sleepOnsetSec) {
		this.sleepOnsetSec = sleepOnsetSec;
	}

	/**
	 * Get the count of epochs of wake after sleep onset
	 * @return int count of epochs
	 */
	public int getWaso() {
		return waso;
	}

	/**
	 * Set the count of epochs of wake after sleep onset
	 * @param waso the int of epochs
	 */
	public void setWaso(int waso) {
		this.waso = waso;
	}
	
	/**
	 * Get the count of epochs before identification of onset of sleep
	 * @return int count of epochs
	 */
	public int getTimeToSleep() {
		return timeToSleep;
	}

	/**
	 * Set the count of epochs before identification of onset of sleep
	 * @param timeToSleep the int of epochs
	 */
	public void setTimeToSleep(int timeToSleep) {
		this.timeToSleep = timeToSleep;
	}

	/**
	 * Get the time in bed in epochs
	 * @return int count of epochs
	 */
	public int getTimeInBed() {
		return timeInBed;
	}

	/**
	 * Set the time in bed in epochs
	 * @param timeInBed the int of epochs
	 */
	public void setTimeInBed(int timeInBed) {
		this.timeInBed = timeInBed;
	}

	/**
	 * Get the duration of sleep in epochs
	 * @return int count of epochs
	 */
	public int getSleepDuration() {
		return sleepDuration;
	}

	/**
	 * Set the duration of sleep in epochs
	 * @param sleepDuration the int of epochs
	 */
	public void setSleepDuration(int sleepDuration) {
		this.sleepDuration = sleepDuration;
	}

	/**
	 * Get the duration of sleep in seconds
	 * @return int count of seconds
	 */
	public int getSleepDurationSec() {
		return sleepDurationSec;
	}

	/**
	 * Set the duration of sleep in seconds
	 * @param sleepDurationSec the int of seconds
	 */
	public void setSleepDurationSec(int sleepDurationSec) {
		this.sleepDurationSec = sleepDurationSec;
	}

	/**
	 * Get the number of time subject woke
	 * @return int count of awakenings
	 */
	public int getNumAwakenings() {
		return numAwakenings;
	}

	/**
	 * Set the number of time subject woke
	 * @param numAwakenings the int of awakenings
	 */
	public void setNumAwakenings(int numAwakenings) {
		this.numAwakenings = numAwakenings;
	}

	/**
	 * Get the percentage of 'time in bed' subject was asleep
	 * @return short percent
	 */
	public short getSleepEff() {
		return sleepEff;
	}

	/**
	 * Set the percentage of 'time in bed' subject was asleep
	 * @param sleepEff percentage value
	 */
	public void setSleepEff(short sleepEff) {
		this.sleepEff = sleepEff;
	}

	/**
	 * Plain float accessors with no range or NaN check.
	 */
	public float getMeanRespR() {
		return meanRespR;
	}

	public void setMeanRespR(float meanRespR) {
		this.meanRespR = meanRespR;
	}

	public float getStdRespR() {
		return stdRespR;
	}

	public void setStdRespR(float stdRespR) {
		this.stdRespR = stdRespR;
	}

	/**
	 * The five prcResp fields are set independently, and nothing keeps them in ascending order.
	 */
	public float getPrcResp5() {
		return prcResp5;
	}

	public void setPrcResp5(float prcResp5) {
		this.prcResp5 = prcResp5;
	}

	public float getPrcResp25() {
		return prcResp25;
	}

	public void setPrcResp25(float prcResp25) {
		this.prcResp25 = prcResp25;
	}

	public float getPrcResp50() {
		return prcResp50;
	}

	public void setPrcResp50(float prcResp50) {
		this.prcResp50 = prcResp50;
	}

	public float getPrcResp75() {
		return prcResp75;
	}

	public void setPrcResp75(float prcResp75) {
		this.prcResp75 = prcResp75;
	}

	public float getPrcResp95() {
		return prcResp95;
	}

	public void setPrcResp95(float prcResp95) {
		this.prcResp95 = prcResp95;
	}

	/**
	 * Returns a copy, so callers cannot change the stored packet; throws NullPointerException
	 * while the packet is still null.
	 */
	public byte[] getPLDataPacket() {
		return plDataPacket.clone();
	}

	/**
	 * Stores a copy, so later changes to the caller's array do not reach this synopsis; a null
	 * argument throws NullPointerException.
	 */
	public void setPLDataPacket(byte[] plDataPacket) {
		this.plDataPacket = plDataPacket.clone();
	}

	/**
	 * Status and flag values are stored as given, with no check against a set of allowed codes.
	 */
	public short getSleepSessionStatus() {
		return sleepSessionStatus;
	}

	public void setSleepSessionStatus(short sleepSessionStatus) {
		this.sleepSessionStatus = sleepSessionStatus;
	}

	public short getOutputRespFlag() {
		return outputRespFlag;
	}

	public void setOutputRespFlag(short outputRespFlag) {
		this.outputRespFlag = outputRespFlag;
	}

	/**
	 * The norm and norm*WeightPdf values are stored as given, with no range or NaN check.
	 */
	public float getNormTst() {
		return normTst;
	}

	public void setNormTst(float normTst) {
		this.normTst = normTst;
	}

	public float getNormSleepOnset() {
		return normSleepOnset;
	}

	public void setNormSleepOnset(float normSleepOnset) {
		this.normSleepOnset = normSleepOnset;
	}

	public float getNormRemDuration() {
		return normRemDuration;
	}

	public void setNormRemDuration(float normRemDuration) {
		this.normRemDuration = normRemDuration;
	}

	public float getNormDeepDuration() {
		return normDeepDuration;
	}

	public void setNormDeepDuration(float normDeepDuration) {
		this.normDeepDuration = normDeepDuration;
	}

	public float getNormLightDuration() {
		return normLightDuration;
	}

	public void setNormLightDuration(float normLightDuration) {
		this.normLightDuration = normLightDuration;
	}

	public float getNormWaso() {
		return normWaso;
	}

	public void setNormWaso(float normWaso) {
		this.normWaso = normWaso;
	}

	public float getNormTstWeightPdf() {
		return normTstWeightPdf;
	}

	public void setNormTstWeightPdf(float normTstWeightPdf) {
		this.normTstWeightPdf = normTstWeightPdf;
	}

	public float getNormSleepOnsetWeightPdf() {
		return normSleepOnsetWeightPdf;
	}

	public void setNormSleepOnsetWeightPdf(float normSleepOnsetWeightPdf) {
		this.normSleepOnsetWeightPdf = normSleepOnsetWeightPdf;
	}

	public float getNormRemDurationWeightPdf() {
		return normRemDurationWeightPdf;
	}

	public void setNormRemDurationWeightPdf(float normRemDurationWeightPdf) {
		this.normRemDurationWeightPdf = normRemDurationWeightPdf;
	}

	public float getNormDeepDurationWeightPdf() {
		return normDeepDurationWeightPdf;
	}

	public void setNormDeepDurationWeightPdf(float normDeepDurationWeightPdf) {
		this.normDeepDurationWeightPdf = normDeepDurationWeightPdf;
	}

	public float getNormLightDurationWeightPdf() {
		return normLightDurationWeightPdf;
	}

	public void setNormLightDurationWeightPdf(float normLightDurationWeightPdf) {
		this.normLightDurationWeightPdf = normLightDurationWeightPdf;
	}

	public float getNormWasoWeightPdf() {
		return normWasoWeightPdf;
	}

	public void setNormWasoWeightPdf(float normWasoWeightPdf) {
		this.normWasoWeightPdf = normWasoWeightPdf;
	}

	/**
	 * Bin values are stored as given; no bound is enforced here.
	 */
	public short getBinSleepOnset() {
		return binSleepOnset;
	}

	public void setBinSleepOnset(short binSleepOnset) {
		this.binSleepOnset = binSleepOnset;
	}

	public short getBinLightDuration() {
		return binLightDuration;
	}

	public void setBinLightDuration(short binLightDuration) {
		this.binLightDuration = binLightDuration;
	}

	public short getBinWaso() {
		return binWaso;
	}

	public void setBinWaso(short binWaso) {
		this.binWaso = binWaso;
	}

	public short getBinTst() {
		return binTst;
	}

	public void setBinTst(short binTst) {
		this.binTst = binTst;
	}

	public short getBinDeep() {
		return binDeep;
	}

	public void setBinDeep(short binDeep) {
		this.binDeep = binDeep;
	}

	public short getBinRem() {
		return binRem;
	}

	public void setBinRem(short binRem) {
		this.binRem = binRem;
	}

	public long getPLPacketCRC() {
		return plPacketCRC;
	}

	public void setPLPacketCRC(long plPacketCRC) {
		this.plPacketCRC = plPacketCRC;
	}

	/**
	 * Scores are stored unchanged, with no range check.
	 */
	public short getBodyScore() {
		return bodyScore;
	}

	public void setBodyScore(short bodyScore) {
		this.bodyScore = bodyScore;
	}

	public short getMindScore() {
		return mindScore;
	}

	public void setMindScore(short mindScore) {
		this.mindScore = mindScore;
	}

	public short getSleepScore() {
		return sleepScore;
	}

	public void setSleepScore(short sleepScore) {
		this.sleepScore = sleepScore;
	}

	public SleepHypnogram getHypnogram() {
		return hypnogram;
	}

	/**
	 * Sets the hypnogram for this sleep session
	 * @param hypnogram a SleepHypnogram containing sleep staging information encoded according to SleepStage
	 */
	public void setHypnogram(SleepHypnogram hypnogram) {
		this.hypnogram = hypnogram;
	}
	
	
}
