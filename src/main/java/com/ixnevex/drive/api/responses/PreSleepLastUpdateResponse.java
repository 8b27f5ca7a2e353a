/*
 * Reads a StatusCode and a Result object holding LastDateUtc as a raw string. Both the outer
 * object and Result can render themselves as JSON through toString.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSleepLastUpdateResponse {
    @Expose
    @SerializedName("Result")
    private Result result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public Result getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Result {

        @Expose
        @SerializedName("LastDateUtc")
        private String lastDateUtc;

        public String getLastDateUtc() {
            return lastDateUtc;
        }

        public void setLastDateUtc(String lastDateUtc) {
            this.lastDateUtc = lastDateUtc;
        }

        @Override
        public String toString() {
            // Lets Result be logged on its own, and each call creates a new Gson instance for the
            // conversion.
            return new Gson().toJson(this);
        }
    }
}
