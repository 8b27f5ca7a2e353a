/*
 * Decodes the sleep-tips reply, where Result is a JSON array read directly into a list of
 * SleepTips rows, together with a status code.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.SleepTips;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepTipsResponse {

    @Expose
    @SerializedName(value = "StatusCode")
    private int statusCode;

    /**
     * Null when the Result key is missing; an empty array gives an empty list instead.
     */
    @Expose
    @SerializedName(value = "Result")
    private List<SleepTips> sleepTips = null;

    public List<SleepTips> getSleepTips() {
        return sleepTips;
    }


    public int getStatusCode() {
        return statusCode;
    }

    public void setSleepTips(List<SleepTips> sleepTips) {
        this.sleepTips = sleepTips;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
