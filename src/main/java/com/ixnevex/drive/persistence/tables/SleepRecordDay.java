package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day's record. weekHistoryId and id have no JSON annotations and are set locally.
 */
public class SleepRecordDay implements Cloneable {
    @Expose
    @SerializedName("RecordId")
    private Long recordId;
    @Expose
    @SerializedName("ConvertedDate")
    private String convertedDate;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Scores and totalRecordingTime are stored as given, with no range check.
     */
    @Expose
    @SerializedName("SleepScore")
    private int sleepScore;
    @Expose
    @SerializedName("BodyScore")
    private int bodyScore;
    @Expose
    @SerializedName("MindScore")
    private int mindScore;
    @Expose
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @Expose
    @SerializedName("TotalRecordingTime")
    private int totalRecordingTime;
    @Expose
    @SerializedName("Source")
    private String source;

    private int weekHistoryId;
    private long id;
    @SerializedName("UtcTimeOffset")
    private int utcTimeOffset;

    public SleepRecordDay() {
        super();
    }

    /**
     * Builds a new instance through setter calls instead of Object.clone(). The Strings and the
     * Long recordId are shared references, but they are immutable, so later setter calls on either
     * object do not affect the other. A null source throws NullPointerException.
     */
    public static SleepRecordDay cloneSleepRecordDay(SleepRecordDay recordDaySource) {
        SleepRecordDay recordDay = new SleepRecordDay();
        recordDay.setWeekHistoryId(recordDaySource.getWeekHistoryId());
        recordDay.setId(recordDaySource.getId());
        recordDay.setRecordId(recordDaySource.getRecordId());
        recordDay.setConvertedDate(recordDaySource.getConvertedDate());
        recordDay.setStartDate(recordDaySource.getStartDate());
        recordDay.setEndDate(recordDaySource.getEndDate());
        recordDay.setSleepScore(recordDaySource.getSleepScore());
        recordDay.setBodyScore(recordDaySource.getBodyScore());
        recordDay.setMindScore(recordDaySource.getMindScore());
        recordDay.setDeleted(recordDaySource.isDeleted());
        recordDay.setSource(recordDaySource.getSource());
        recordDay.setTotalRecordingTime(recordDaySource.getTotalRecordingTime());
        recordDay.setUtcTimeOffset(recordDaySource.getUtcTimeOffset());
        return recordDay;
    }

    /**
     * Joins the decimal digits and parses them back. For example, (3, 7) gives 37 and (12, 5)
     * gives 125. No padding is added, so (1, 25) also gives 125. A negative dayId such as (3, -7)
     * gives "3-7", and a joined value above Integer.MAX_VALUE is also rejected; both make parseInt
     * throw NumberFormatException.
     */
    public static int formatSleepRecordDayId(int monthId, int dayId) {
        return Integer.parseInt(String.valueOf(monthId) + dayId);
    }

    /**
     * @return the bodyScore
     */
    public int getBodyScore() {
        return bodyScore;
    }

    /**
     * @return the convertedDate
     */
    public String getConvertedDate() {
        return convertedDate;
    }

    /**
     * @return the endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @return the mindScore
     */
    public int getMindScore() {
        return mindScore;
    }

    /**
     * @return the recordId
     */
    public Long getRecordId() {
        return recordId;
    }

    /**
     * @return the sleepScore
     */
    public int getSleepScore() {
        return sleepScore;
    }

    /**
     * @return the source
     */
    public String getSource() {
        return source;
    }

    /**
     * @return the startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @return the totalRecordingTime
     */
    public int getTotalRecordingTime() {
        return totalRecordingTime;
    }

    /**
     * @return the utcTimeOffset
     */
    public int getUtcTimeOffset() {
        return utcTimeOffset;
    }

    /**
     * @return the weekHistoryId
     */
    public int getWeekHistoryId() {
        return weekHistoryId;
    }

    /**
     * @return the isDeleted
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * @param bodyScore the bodyScore to set
     */
    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    /**
     * @param convertedDate the convertedDate to set
     */
    public void setConvertedDate(String convertedDate) {
        this.convertedDate = convertedDate;
    }

    /**
     * @param isDeleted the isDeleted to set
     */
    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param mindScore the mindScore to set
     */
    public void setMindScore(int mindScore) {
        this.mindScore = mindScore;
    }

    /**
     * @param recordId the recordId to set
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * @param sleepScore the sleepScore to set
     */
    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    /**
     * @param source the source to set
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param totalRecordingTime the totalRecordingTime to set
     */
    public void setTotalRecordingTime(int totalRecordingTime) {
        this.totalRecordingTime = totalRecordingTime;
    }

    /**
     * @param utcTimeOffset the utcTimeOffset to set
     */
    public void setUtcTimeOffset(int utcTimeOffset) {
        this.utcTimeOffset = utcTimeOffset;
    }

    /**
     * @param weekHistoryId the weekHistoryId to set
     */
    public void setWeekHistoryId(int weekHistoryId) {
        this.weekHistoryId = weekHistoryId;
    }

    @Override
    public String toString() {
        // Gson writes Java field names, so the keys here differ from the SerializedName names. The
        // output includes id and weekHistoryId.
        return new Gson().toJson(this);
    }
}
