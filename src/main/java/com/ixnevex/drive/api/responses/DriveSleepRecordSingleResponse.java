/*
 * Holds a single SleepRecord object under Result with a StatusCode, for payloads where Result is
 * an object rather than an array, and writes both values to a Parcel.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;

import com.ixnevex.drive.persistence.tables.SleepRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveSleepRecordSingleResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private SleepRecord mSleepRecord = null;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public SleepRecord getSleepRecord() {
        return mSleepRecord;
    }

    public void setSleepRecord(SleepRecord mSleepRecord) {
        this.mSleepRecord = mSleepRecord;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes statusCode, then the record. writeValue stores a null record as a null entry and
     * throws for a SleepRecord type Parcel cannot write.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeValue(mSleepRecord);
    }
}
