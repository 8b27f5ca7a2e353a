/*
 * Holds one month of sleep averages plus its week list, mapped to JSON through Gson names, along
 * with the local-only fields id, monthIndex and a dirty flag. The id can be set directly or
 * derived from a "Month Year" label, and formatMonthId builds a number from a year and month by a
 * different rule. toString serializes the whole object with a default Gson, which writes every
 * non-transient field, including the unexposed ones.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryMonth {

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

	@Expose @SerializedName("Date")
	private String date;

    private int id;
	private boolean isDirty;

	@Expose @SerializedName("MonthAvg")
	private int monthAvg;

	private int monthIndex;

	@Expose @SerializedName("Weeks")
	private List<Week> weeks;

	public HistoryMonth() {}

	/**
	 * Builds the id from a "Month Year" string; unknown month names count as 100.
	 */
	public void setId(String id) {
		// Splits on runs of whitespace. A label with fewer than two tokens throws
		// ArrayIndexOutOfBoundsException, and a non-numeric second token throws
		// NumberFormatException.
		String[] split = id.split("\\s+");

		int year = Integer.parseInt(split[1]);

		// Month names match case-insensitively, with January to December giving 101 to 112.
		int monthNo = 100;
		if (split[0].equalsIgnoreCase("January")) {
			monthNo = 101;
		} else if (split[0].equalsIgnoreCase("February")) {
			monthNo = 102;
		} else if (split[0].equalsIgnoreCase("March")) {
			monthNo = 103;
		} else if (split[0].equalsIgnoreCase("April")) {
			monthNo = 104;
		} else if (split[0].equalsIgnoreCase("May")) {
			monthNo = 105;
		} else if (split[0].equalsIgnoreCase("June")) {
			monthNo = 106;
		} else if (split[0].equalsIgnoreCase("July")) {
			monthNo = 107;
		} else if (split[0].equalsIgnoreCase("August")) {
			monthNo = 108;
		} else if (split[0].equalsIgnoreCase("September")) {
			monthNo = 109;
		} else if (split[0].equalsIgnoreCase("October")) {
			monthNo = 110;
		} else if (split[0].equalsIgnoreCase("November")) {
			monthNo = 111;
		} else if (split[0].equalsIgnoreCase("December")) {
			monthNo = 112;
		}

		// The month number and year are added, not joined: "March 2020" gives 103 + 2020 = 2123,
		// and the string round trip leaves that sum unchanged.
		this.id = Integer.parseInt(String.valueOf(monthNo + year));
	}

	public void setId(int id) {
		this.id = id;
	}

	public static int formatMonthId(int year, int month) {
		// Joins instead of adding: year 2020 with month 3 gives "2120" + "3" = 21203, while month
		// 10 gives 212010.
		return Integer.parseInt(String.valueOf(100 + year)+month);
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

	public String getDate() {
		return date;
	}

	public int getId() {
		return id;
	}

	public int getMonthAvg() {
		return monthAvg;
	}

	public int getMonthIndex() {
		return monthIndex;
	}

	public List<Week> getWeeks() {
		return weeks;
	}

	public boolean isDirty() {
		return isDirty;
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

	public void setDate(String date) {
		this.date = date;
	}

	public void setDirty(boolean dirty) {
		isDirty = dirty;
	}

	public void setMonthAvg(int monthAvg) {
		this.monthAvg = monthAvg;
	}

	public void setMonthIndex(int monthIndex) {
		this.monthIndex = monthIndex;
	}

	public void setWeeks(List<Week> weeks) {
		this.weeks = weeks;
	}

	@Override
	public String toString() {
		// A new default Gson is built on each call. It still honours the @SerializedName names, so
		// the keys read AvgDeep, Weeks and so on, plus id, isDirty and monthIndex.
		return new Gson().toJson(this);
	}
}
