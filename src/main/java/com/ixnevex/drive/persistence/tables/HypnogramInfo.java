/*
 * Holds the summary of a hypnogram: sleep and zoom ranges as integer pairs, a score and a
 * highlight string, with Gson names for JSON. The only constructor takes all seven values.
 * writeToParcel writes six of them, leaving out hypnogramInfoUid, in a fixed order that any reader
 * of the parcel must follow.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HypnogramInfo {
    /**
     * Has no Gson annotations and is the one field that writeToParcel skips.
     */
    private int hypnogramInfoUid;

    @Expose
    @SerializedName("SleepRangeStart")
    private int sleepRangeStart;

    @Expose
    @SerializedName("SleepRangeEnd")
    private int sleepRangeEnd;

    @Expose
    @SerializedName("ZoomRangeStart")
    private int zoomRangeStart;

    @Expose
    @SerializedName("ZoomRangeEnd")
    private int zoomRangeEnd;

    @Expose
    @SerializedName("SleepScore")
    private int sleepScore;

    @Expose
    @SerializedName("HighlightPrinciple")
    private String highlightPrinciple;

    public HypnogramInfo(int hypnogramInfoUid, int sleepRangeStart, int sleepRangeEnd, int zoomRangeStart, int zoomRangeEnd, int sleepScore, String highlightPrinciple) {
        this.hypnogramInfoUid = hypnogramInfoUid;
        this.sleepRangeStart = sleepRangeStart;
        this.sleepRangeEnd = sleepRangeEnd;
        this.zoomRangeStart = zoomRangeStart;
        this.zoomRangeEnd = zoomRangeEnd;
        this.sleepScore = sleepScore;
        this.highlightPrinciple = highlightPrinciple;
    }

    /**
     * 0 is the value Android uses for contents that hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getHighlightPrinciple() {
        return this.highlightPrinciple;
    }

    public int getHypnogramInfoUid() {
        return this.hypnogramInfoUid;
    }

    public int getSleepRangeEnd() {
        return this.sleepRangeEnd;
    }

    public int getSleepRangeStart() {
        return this.sleepRangeStart;
    }

    public int getSleepScore() {
        return this.sleepScore;
    }

    public int getZoomRangeEnd() {
        return this.zoomRangeEnd;
    }

    public int getZoomRangeStart() {
        return this.zoomRangeStart;
    }

    public void setHighlightPrinciple(String highlightPrinciple) {
        this.highlightPrinciple = highlightPrinciple;
    }

    public void setHypnogramInfoUid(int hypnogramInfoUid) {
        this.hypnogramInfoUid = hypnogramInfoUid;
    }

    public void setSleepRangeEnd(int sleepRangeEnd) {
        this.sleepRangeEnd = sleepRangeEnd;
    }

    public void setSleepRangeStart(int sleepRangeStart) {
        this.sleepRangeStart = sleepRangeStart;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public void setZoomRangeEnd(int zoomRangeEnd) {
        this.zoomRangeEnd = zoomRangeEnd;
    }

    public void setZoomRangeStart(int zoomRangeStart) {
        this.zoomRangeStart = zoomRangeStart;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores each int boxed with a type tag, so the data must be read back with
        // readValue in this same order: sleep range, zoom range, score, highlight.
        dest.writeValue(this.sleepRangeStart);
        dest.writeValue(this.sleepRangeEnd);
        dest.writeValue(this.zoomRangeStart);
        dest.writeValue(this.zoomRangeEnd);
        dest.writeValue(this.sleepScore);
        // writeValue accepts null here, writing a null marker when there is no highlight.
        dest.writeValue(this.highlightPrinciple);
    }
}
