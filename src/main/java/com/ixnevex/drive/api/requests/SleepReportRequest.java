/*
 * Wraps a SleepReportData as the "Data" member of a request body.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SleepReportData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepReportRequest {

    @Expose
    @SerializedName("Data")
    private SleepReportData Data;

    public SleepReportData getData() {
        return Data;
    }

    public void setData(SleepReportData data) {
        // The field is named Data and the parameter is lowercase, so the names do not clash and no
        // this. is needed.
        Data = data;
    }
}
