/*
 * Holds a list of SleepRecord rows under Result with a StatusCode, plus Parcel helpers that write
 * the same pair.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;

import com.ixnevex.drive.persistence.tables.SleepRecord;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveSleepRecordResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private List<SleepRecord> mSleepRecords = null;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<SleepRecord> getSleepRecords() {
        return mSleepRecords;
    }

    public void setSleepRecords(List<SleepRecord> mSleepRecords) {
        this.mSleepRecords = mSleepRecords;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * statusCode goes in first and the list second. writeList needs every SleepRecord to be a type
     * Parcel can write, and it stores a null list as a null marker.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeList(mSleepRecords);
    }
}
