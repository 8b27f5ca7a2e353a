/*
 * Wraps a SleepReportData under "Data"; the class is final and so are its accessors, so none can
 * be overridden.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SleepReportData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TortaVexRequest {

    @Expose
    @SerializedName("Data")
    private SleepReportData data;

    public final SleepReportData getData() {
        return data;
    }

    public final void setData(SleepReportData data) {
        this.data = data;
    }

}
