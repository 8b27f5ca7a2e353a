package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.persistence.tables.SleepRecord;

import md.a_2;
import md.c_2;

/**
 * Wraps one SleepRecord. The only constructor takes the record, so there is no no-argument
 * constructor.
 */
public class RecordUploadRequest {

    @a_2
    @c_2("Data")
    private SleepRecord data;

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
