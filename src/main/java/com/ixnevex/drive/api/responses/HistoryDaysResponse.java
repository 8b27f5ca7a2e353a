/*
 * Maps a StatusCode and a HistoryWeek object found under Result. Gson fills both fields, leaving
 * result null and statusCode 0 when a key is absent.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.HistoryWeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryDaysResponse {
    @Expose
    @SerializedName("Result")
    private HistoryWeek result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public HistoryWeek getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(HistoryWeek result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
