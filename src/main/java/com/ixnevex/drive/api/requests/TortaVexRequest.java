package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SleepReportData;

import md.a_2;
import md.c_2;

/**
 * Wraps a SleepReportData. The final class and final accessors block overriding.
 */
public final class TortaVexRequest {

    @a_2
    @c_2("Data")
    private SleepReportData data;

    public final SleepReportData getData() {
        return data;
    }

    public final void setData(SleepReportData data) {
        this.data = data;
    }

}
