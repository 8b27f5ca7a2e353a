package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SleepReportData;

import md.a_2;
import md.c_2;

public class SleepReportRequest {

    @a_2
    @c_2("Data")
    private SleepReportData Data;

    public SleepReportData getData() {
        return Data;
    }

    /**
     * Data is the field here. In an assignment, a variable name takes precedence over the Data
     * class in this package.
     */
    public void setData(SleepReportData data) {
        Data = data;
    }
}
