/*
 * Maps a StatusCode and a Months object read from Result. Gson fills both, and an absent key
 * leaves result null or statusCode 0.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.Months;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryMonthsResponse {
    @Expose
    @SerializedName("Result")
    private Months result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public Months getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(Months result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
