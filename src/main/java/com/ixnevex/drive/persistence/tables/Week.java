package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Weekly averages map to JSON keys. weekIdIndex, monthId and monthIndex have no annotations and
 * are filled locally.
 */
public class Week {
    @Expose
    @SerializedName("WeekOfTheYear")
    private int weekOfTheYear;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("AvgSleepScore")
    private int avgSleepScore;
    @Expose
    @SerializedName("AvgBodyScore")
    private int avgBodyScore;
    @Expose
    @SerializedName("AvgMindScore")
    private int avgMindScore;
    /**
     * Stored as avgTrt but mapped to the key AvgSleepScoreTrt.
     */
    @Expose
    @SerializedName("AvgSleepScoreTrt")
    private int avgTrt;

    private int weekIdIndex;
    private int monthId;
    private int monthIndex;

    /**
     * Sets the value directly, while the String overload below derives it.
     */
    public void setWeekIdIndex(int weekIdIndex) {
        this.weekIdIndex = weekIdIndex;
    }

    /**
     * Keeps only the first 9 characters, drops hyphens, trims surrounding spaces and parses the
     * rest. For "1111-22-33x", the prefix "1111-22-3" becomes 1111223. Text shorter than 9
     * characters throws StringIndexOutOfBoundsException, and null throws NullPointerException. Any
     * other non-digit left in the prefix, including an inner space, throws NumberFormatException.
     */
    public void setWeekIdIndex(String monthIdText) {
        weekIdIndex = Integer.parseInt(monthIdText.substring(0, 9).replace("-", "")
                .trim());
    }

    /**
     * @return the avgBodyScore
     */
    public int getAvgBodyScore() {
        return avgBodyScore;
    }

    /**
     * @return the avgMindScore
     */
    public int getAvgMindScore() {
        return avgMindScore;
    }

    /**
     * @return the avgSleepScore
     */
    public int getAvgSleepScore() {
        return avgSleepScore;
    }

    /**
     * @return the avgTrt
     */
    public int getAvgTrt() {
        return avgTrt;
    }

    /**
     * @return the endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return the monthId
     */
    public int getMonthId() {
        return monthId;
    }

    /**
     * @return the monthIndex
     */
    public int getMonthIndex() {
        return monthIndex;
    }

    /**
     * @return the startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @return the weekIdIndex
     */
    public int getWeekIdIndex() {
        return weekIdIndex;
    }

    /**
     * @return the weekOfTheYear
     */
    public int getWeekOfTheYear() {
        return weekOfTheYear;
    }

    /**
     * @param avgBodyScore the avgBodyScore to set
     */
    public void setAvgBodyScore(int avgBodyScore) {
        this.avgBodyScore = avgBodyScore;
    }

    /**
     * @param avgMindScore the avgMindScore to set
     */
    public void setAvgMindScore(int avgMindScore) {
        this.avgMindScore = avgMindScore;
    }

    /**
     * @param avgSleepScore the avgSleepScore to set
     */
    public void setAvgSleepScore(int avgSleepScore) {
        this.avgSleepScore = avgSleepScore;
    }

    /**
     * @param avgTrt the avgTrt to set
     */
    public void setAvgTrt(int avgTrt) {
        this.avgTrt = avgTrt;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param monthId the monthId to set
     */
    public void setMonthId(int monthId) {
        this.monthId = monthId;
    }

    /**
     * @param monthIndex the monthIndex to set
     */
    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param weekOfTheYear the weekOfTheYear to set
     */
    public void setWeekOfTheYear(int weekOfTheYear) {
        this.weekOfTheYear = weekOfTheYear;
    }
}
