/*
 * Holds one month's average scores read from JSON, plus two local keys that the JSON does not
 * fill. setMonthIdIndex(String) derives monthIdIndex from a month name and a number, and getId
 * returns that derived index rather than monthsId. A second overload stores an index directly.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MonthInternal {

    /**
     * The four averages are primitive ints, so a missing key leaves each at 0.
     */
    @SerializedName("AvgBodyScore")
    @Expose
    private int avgBodyScore;
    @SerializedName("AvgMindScore")
    @Expose
    private int avgMindScore;
    @SerializedName("AvgSleepScore")
    @Expose
    private int avgSleepScore;
    @SerializedName("AvgSleepScoreTrt")
    @Expose
    private int avgSleepScoreTrt;
    /**
     * Starts as an empty string, so a new instance returns "" from getDate until setDate runs. A
     * JSON key that is present but explicitly null still overwrites it with null.
     */
    @SerializedName("Date")
    @Expose
    private String date = "";
    @SerializedName("StartDate")
    @Expose
    private String startDate;

    /**
     * Neither local field is annotated, so both are set only through their setters.
     */
    private long monthsId;
    private int monthIdIndex;


    public int getMonthIdIndex() {
        return monthIdIndex;
    }

    // Expects "<MonthName> <number>"; the index is a month code (101-112, 100 if unknown) plus the number.
    public void setMonthIdIndex(String dateString) {
        // 100 is the base that is kept when the first token matches none of the twelve names.
        int monthIndex = 100;
        // Splits on runs of whitespace and ignores any token after the second. A leading space
        // yields an empty first token, so " June 3" puts June at array[1] and parseInt throws.
        String[] array = dateString.split("\\s+");
        // Throws ArrayIndexOutOfBoundsException when there is no second token,
        // NumberFormatException when it is not an integer, and NullPointerException on null input.
        int yearIndex = Integer.parseInt(array[1]);
        // Names match without regard to case, so "march" and "MARCH" both give 103.
        if (array[0].equalsIgnoreCase("January")) {
            monthIndex = 101;
        } else if (array[0].equalsIgnoreCase("February")) {
            monthIndex = 102;
        } else if (array[0].equalsIgnoreCase("March")) {
            monthIndex = 103;
        } else if (array[0].equalsIgnoreCase("April")) {
            monthIndex = 104;
        } else if (array[0].equalsIgnoreCase("May")) {
            monthIndex = 105;
        } else if (array[0].equalsIgnoreCase("June")) {
            monthIndex = 106;
        } else if (array[0].equalsIgnoreCase("July")) {
            monthIndex = 107;
        } else if (array[0].equalsIgnoreCase("August")) {
            monthIndex = 108;
        } else if (array[0].equalsIgnoreCase("September")) {
            monthIndex = 109;
        } else if (array[0].equalsIgnoreCase("October")) {
            monthIndex = 110;
        } else if (array[0].equalsIgnoreCase("November")) {
            monthIndex = 111;
        } else if (array[0].equalsIgnoreCase("December")) {
            monthIndex = 112;
        }
        // Adds the month code and the number: April with 20 gives 104 + 20 = 124. The round trip
        // through String returns the same int.
        this.monthIdIndex = Integer.parseInt(String.valueOf(monthIndex + yearIndex));
    }

    public void setMonthIdIndex(int monthIdIndex) {
        this.monthIdIndex = monthIdIndex;
    }

    public long getMonthsId() {
        return monthsId;
    }

    public void setMonthsId(long monthsId) {
        this.monthsId = monthsId;
    }

    /**
     * @return The avgBodyScore
     */
    public int getAvgBodyScore() {
        return avgBodyScore;
    }

    /**
     * @param avgBodyScore The AvgBodyScore
     */
    public void setAvgBodyScore(int avgBodyScore) {
        this.avgBodyScore = avgBodyScore;
    }

    /**
     * @return The avgMindScore
     */
    public int getAvgMindScore() {
        return avgMindScore;
    }

    /**
     * @param avgMindScore The AvgMindScore
     */
    public void setAvgMindScore(int avgMindScore) {
        this.avgMindScore = avgMindScore;
    }

    /**
     * @return The avgSleepScore
     */
    public int getAvgSleepScore() {
        return avgSleepScore;
    }

    /**
     * @param avgSleepScore The AvgSleepScore
     */
    public void setAvgSleepScore(int avgSleepScore) {
        this.avgSleepScore = avgSleepScore;
    }

    /**
     * @return The avgSleepScoreTrt
     */
    public int getAvgSleepScoreTrt() {
        return avgSleepScoreTrt;
    }

    /**
     * @param avgSleepScoreTrt The AvgSleepScoreTrt
     */
    public void setAvgSleepScoreTrt(int avgSleepScoreTrt) {
        this.avgSleepScoreTrt = avgSleepScoreTrt;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns monthIdIndex, not monthsId, so the id seen through this method is the derived month
     * index.
     */
    public int getId() {
        return monthIdIndex;
    }
}
