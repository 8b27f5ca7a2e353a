/*
 * Maps a StatusCode and a HistoryMonth object read from Result. Gson fills both fields, leaving
 * result null and statusCode 0 when a key is absent.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.HistoryMonth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryWeekResponse {
    @Expose
    @SerializedName("Result")
    private HistoryMonth result;
    @Expose
    @SerializedName("StatusCode")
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
