/*
 * Wraps one SleepRecord as the "Data" member of an upload body.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.persistence.tables.SleepRecord;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordUploadRequest {

    @Expose
    @SerializedName("Data")
    private SleepRecord data;

    /**
     * Stores the given record reference; null is accepted, and a default Gson then omits "Data".
     */
    public RecordUploadRequest(SleepRecord data) {
        this.data = data;
    }

    public SleepRecord getData() {
        return data;
    }

    public void setData(SleepRecord data) {
        this.data = data;
    }
}
