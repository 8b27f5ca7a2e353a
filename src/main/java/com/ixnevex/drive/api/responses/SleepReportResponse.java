/*
 * Reports the server's answer to a sleep-report request. The Result holds how many records there
 * are, how many of them are suitable and whether the request was accepted, wrapped with a status
 * code. toString returns the whole wrapper as JSON.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepReportResponse {

    @Expose
    @SerializedName(value = "Result")
    private Result result;

    @Expose
    @SerializedName(value = "StatusCode")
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
        @SerializedName(value = "NumberOfRecords")
        private int NumberOfRecords;

        @Expose
        @SerializedName(value = "NumberOfSuitableRecords")
        private int NumberOfSuitableRecords;

        /**
         * Kept as the string exactly as sent rather than as a boolean, so callers compare its text
         * instead of testing it as true or false.
         */
        @Expose
        @SerializedName(value = "RequestIsAccepted")
        private String RequestIsAccepted;

        public int getNumberOfRecords() {
            return NumberOfRecords;
        }

        public int getNumberOfSuitableRecords() {
            return NumberOfSuitableRecords;
        }

        public String getRequestIsAccepted() {
            return RequestIsAccepted;
        }

        /**
         * The field and the parameter differ only in case, so the bare name refers to the field
         * and no this qualifier is needed.
         */
        public void setNumberOfRecords(int numberOfRecords) {
            NumberOfRecords = numberOfRecords;
        }

        public void setNumberOfSuitableRecords(int numberOfSuitableRecords) {
            NumberOfSuitableRecords = numberOfSuitableRecords;
        }

        public void setRequestIsAccepted(String requestIsAccepted) {
            RequestIsAccepted = requestIsAccepted;
        }
    }
}
