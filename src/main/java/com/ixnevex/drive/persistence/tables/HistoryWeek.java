/*
 * Holds one week of sleep averages, its date bounds and its per-day SleepRecordDay list, mapped to
 * JSON through Gson names, plus two local-only integers, id and weekIdIndex. cloneWeekHistory
 * builds a separate copy whose day list is a new list of per-element clones, so editing the copy's
 * list leaves the source's list alone. formatWeekId and the String form of setWeekIdIndex turn
 * numbers or text into integer keys, and toString dumps every field as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryWeek implements Cloneable {

	@Expose @SerializedName("AvgDeep")
	private int avgDeep;

    @Expose @SerializedName("AvgLight")
	private int avgLight;

    @Expose @SerializedName("AvgOnset")
	private int avgOnset;

    @Expose @SerializedName("AvgRem")
	private int avgRem;

    @Expose @SerializedName("AvgSleepScore")
	private String avgSleepScore;

    @Expose @SerializedName("AvgTrt")
	private int avgTrt;

    @Expose @SerializedName("AvgTst")
	private int avgTst;

    @Expose @SerializedName("AvgWaso")
	private int avgWaso;

	@Expose @SerializedName("EndDate")
	private String endDate;

	private int id;

	@Expose @SerializedName("SleepRecords")
	private List<SleepRecordDay> sleepRecordDays;

	@Expose @SerializedName("StartDate")
	private String startDate;

	private int weekIdIndex;

	public void setWeekIdIndex(int weekIdIndex) {
		this.weekIdIndex = weekIdIndex;
	}

	/**
	 * Derives the index from the first nine characters of the given text, with dashes removed.
	 */
	public void setWeekIdIndex(String id) {
		// Needs at least nine characters or substring throws. For "2020-03-15" the first nine are
		// "2020-03-1", which becomes "2020031" and then 2020031. Text that is not all digits after
		// the dashes are removed throws NumberFormatException.
		this.weekIdIndex = Integer.parseInt(id.substring(0,9).replace("-","").trim());
	}

	/**
	 * A null source yields a fresh week with zero averages and null dates and day list, never null
	 * itself.
	 */
	public static HistoryWeek cloneWeekHistory(HistoryWeek weekHistory) {
		HistoryWeek duplicateWeeklyHistory = new HistoryWeek();

		if (weekHistory == null) return duplicateWeeklyHistory; // empty week when there is nothing to copy

		duplicateWeeklyHistory.setId(weekHistory.getId());
		duplicateWeeklyHistory.setStartDate(weekHistory.getStartDate());
		duplicateWeeklyHistory.setEndDate(weekHistory.getEndDate());
		duplicateWeeklyHistory.setAvgSleepScore(weekHistory.getAvgSleepScore());
		duplicateWeeklyHistory.setAvgOnset(weekHistory.getAvgOnset());
		duplicateWeeklyHistory.setAvgWaso(weekHistory.getAvgWaso());
		duplicateWeeklyHistory.setAvgLight(weekHistory.getAvgLight());
		duplicateWeeklyHistory.setAvgDeep(weekHistory.getAvgDeep());
		duplicateWeeklyHistory.setAvgRem(weekHistory.getAvgRem());
		duplicateWeeklyHistory.setAvgTst(weekHistory.getAvgTst());
		duplicateWeeklyHistory.setAvgTrt(weekHistory.getAvgTrt());
		duplicateWeeklyHistory.setWeekIdIndex(weekHistory.getWeekIdIndex());

		List<SleepRecordDay> sleepRecordDays = new ArrayList<>();

		// When the source has no day list, this sets an empty one on the source itself, so the
		// call can change its argument; the copy then gets an empty list.
		if (weekHistory.getSleepRecordDays() == null) {
			weekHistory.setSleepRecordDays(new ArrayList<>());
		}

		for (int i = 0; i < weekHistory.getSleepRecordDays().size(); i++) {
			// Each day is passed through SleepRecordDay.cloneSleepRecordDay, keeping the source
			// order.
			SleepRecordDay sleepRecordDay = SleepRecordDay.cloneSleepRecordDay(weekHistory.getSleepRecordDays().get(i));
			sleepRecordDays.add(sleepRecordDay);
		}

		duplicateWeeklyHistory.setSleepRecordDays(sleepRecordDays);

		return duplicateWeeklyHistory;
	}

	public static int formatWeekId(int yearReversed, int week) {

		// Joins rather than adds: yearReversed 20 with week 5 gives "120" + "5" = 1205, and week
		// 12 gives 12012, so one- and two-digit weeks produce keys of different lengths.
		return Integer.parseInt(String.valueOf(100 + yearReversed) + week);
	}

	public int getAvgDeep() {
		return avgDeep;
	}

	public int getAvgLight() {
		return avgLight;
	}

	public int getAvgOnset() {
		return avgOnset;
	}

	public int getAvgRem() {
		return avgRem;
	}

	public String getAvgSleepScore() {
		return avgSleepScore;
	}

	public int getAvgTrt() {
		return avgTrt;
	}

	public int getAvgTst() {
		return avgTst;
	}

	public int getAvgWaso() {
		return avgWaso;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getId() {
		return id;
	}

	public List<SleepRecordDay> getSleepRecordDays() {
		return sleepRecordDays;
	}

	public String getStartDate() {
		return startDate;
	}

	public int getWeekIdIndex() {
		return weekIdIndex;
	}

	public void setAvgDeep(int avgDeep) {
		this.avgDeep = avgDeep;
	}

	public void setAvgLight(int avgLight) {
		this.avgLight = avgLight;
	}

	public void setAvgOnset(int avgOnset) {
		this.avgOnset = avgOnset;
	}

	public void setAvgRem(int avgRem) {
		this.avgRem = avgRem;
	}

	public void setAvgSleepScore(String avgSleepScore) {
		this.avgSleepScore = avgSleepScore;
	}

	public void setAvgTrt(int avgTrt) {
		this.avgTrt = avgTrt;
	}

	public void setAvgTst(int avgTst) {
		this.avgTst = avgTst;
	}

	public void setAvgWaso(int avgWaso) {
		this.avgWaso = avgWaso;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSleepRecordDays(List<SleepRecordDay> sleepRecordDays) {
		this.sleepRecordDays = sleepRecordDays;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		// Uses a default Gson, so id and weekIdIndex appear alongside the exposed fields, which
		// keep their @SerializedName keys.
		return new Gson().toJson(this);
	}
}
