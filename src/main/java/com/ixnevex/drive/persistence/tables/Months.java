/*
 * Holds a block of sleep statistics: a list of MonthInternal entries under the Months key and
 * period-wide averages beside it. id and monthIdIndex are local values, set only through their
 * setters. Nothing in this class links them to the indexes held by the entries.
 */
package com.ixnevex.drive.persistence.tables;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Months {

    /**
     * Public and also reachable through getMonthInternals, which returns the same list without
     * copying. A change made through either path changes this object, and the field stays null
     * when the JSON has no Months key.
     */
    @SerializedName("Months")
    @Expose
    public List<MonthInternal> monthInternals;

    /**
     * Neither local field is annotated, so JSON reading leaves both at 0.
     */
    private long id;
    private int monthIdIndex;

    /**
     * The averages other than AvgSleepScore are primitive ints, so a missing key leaves each at 0.
     */
    @SerializedName("AvgDeep")
    @Expose
    private int avgDeep;
    @SerializedName("AvgLight")
    @Expose
    private int avgLight;
    @SerializedName("AvgOnset")
    @Expose
    private int avgOnset;
    @SerializedName("AvgRem")
    @Expose
    private int avgRem;
    /**
     * A String here, while MonthInternal holds AvgSleepScore as an int. Gson reads a numeric JSON
     * value into this field as its text.
     */
    @SerializedName("AvgSleepScore")
    @Expose
    private String avgSleepScore;
    @SerializedName("AvgTrt")
    @Expose
    private int avgTrt;
    @SerializedName("AvgTst")
    @Expose
    private int avgTst;
    @SerializedName("AvgWaso")
    @Expose
    private int avgWaso;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * A primitive int like the averages above, so a missing SemesterAvg key reads as 0.
     */
    @SerializedName("SemesterAvg")
    @Expose
    private int semesterAvg;

    /**
     * Returns the stored list itself, not a copy, or null if none was set or parsed.
     */
    public List<MonthInternal> getMonthInternals() {
        return monthInternals;
    }

    public void setMonthInternals(List<MonthInternal> monthInternals) {
        this.monthInternals = monthInternals;
    }

    public int getMonthIdIndex() {
        return monthIdIndex;
    }

    public void setMonthIdIndex(int monthIdIndex) {
        this.monthIdIndex = monthIdIndex;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return The avgDeep
     */
    public int getAvgDeep() {
        return avgDeep;
    }

    /**
     * @param avgDeep The AvgDeep
     */
    public void setAvgDeep(int avgDeep) {
        this.avgDeep = avgDeep;
    }

    /**
     * @return The avgLight
     */
    public int getAvgLight() {
        return avgLight;
    }

    /**
     * @param avgLight The AvgLight
     */
    public void setAvgLight(int avgLight) {
        this.avgLight = avgLight;
    }

    /**
     * @return The avgOnset
     */
    public int getAvgOnset() {
        return avgOnset;
    }

    /**
     * @param avgOnset The AvgOnset
     */
    public void setAvgOnset(int avgOnset) {
        this.avgOnset = avgOnset;
    }

    /**
     * @return The avgRem
     */
    public int getAvgRem() {
        return avgRem;
    }

    /**
     * @param avgRem The AvgRem
     */
    public void setAvgRem(int avgRem) {
        this.avgRem = avgRem;
    }

    /**
     * @return The avgSleepScore
     */
    public String getAvgSleepScore() {
        return avgSleepScore;
    }

    /**
     * @param avgSleepScore The AvgSleepScore
     */
    public void setAvgSleepScore(String avgSleepScore) {
        this.avgSleepScore = avgSleepScore;
    }

    /**
     * @return The avgTrt
     */
    public int getAvgTrt() {
        return avgTrt;
    }

    /**
     * @param avgTrt The AvgTrt
     */
    public void setAvgTrt(int avgTrt) {
        this.avgTrt = avgTrt;
    }

    /**
     * @return The avgTst
     */
    public int getAvgTst() {
        return avgTst;
    }

    /**
     * @param avgTst The AvgTst
     */
    public void setAvgTst(int avgTst) {
        this.avgTst = avgTst;
    }

    /**
     * @return The avgWaso
     */
    public int getAvgWaso() {
        return avgWaso;
    }

    /**
     * @param avgWaso The AvgWaso
     */
    public void setAvgWaso(int avgWaso) {
        this.avgWaso = avgWaso;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The Date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return The semesterAvg
     */
    public int getSemesterAvg() {
        return semesterAvg;
    }

    /**
     * @param semesterAvg The SemesterAvg
     */
    public void setSemesterAvg(int semesterAvg) {
        this.semesterAvg = semesterAvg;
    }

}
