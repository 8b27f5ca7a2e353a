package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.HistoryMonth;

import md.Expose;
import md.JsonField;

/**
 * Result is a single HistoryMonth, not a list. It is null when absent, and statusCode is then left
 * at 0.
 */
public class HistoryWeekResponse {
    @Expose
    @JsonField("Result")
    private HistoryMonth result;
    @Expose
    @JsonField("StatusCode")
    private int statusCode;

    public HistoryMonth getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(HistoryMonth result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
