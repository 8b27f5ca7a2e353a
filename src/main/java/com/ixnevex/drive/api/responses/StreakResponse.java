/*
 * Carries streak figures from the server. The Result holds the last streak length, a start date,
 * an end date and the total number of records so far, under a status code, and toString returns
 * the wrapper as JSON.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreakResponse {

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
        // Gson walks into Result by reflection, so the nested fields appear in the JSON even
        // though Result has no toString of its own.
        return new Gson().toJson(this);
    }

    public static class Result {

        /**
         * The dates stay as the strings sent. Nothing here parses them, so their format is
         * whatever the server uses.
         */
        @Expose
        @SerializedName(value = "EndDate")
        private String endDate;

        /**
         * A primitive int, so a missing key decodes to 0, the same value as a streak of 0.
         */
        @Expose
        @SerializedName(value = "LastStreak")
        private int lastStreak;

        @Expose
        @SerializedName(value = "StartDate")
        private String startDate;

        @Expose
        @SerializedName(value = "TotalRecordsToDate")
        private int totalRecordsToDate;

        public String getEndDate() {
            return endDate;
        }

        public int getLastStreak() {
            return lastStreak;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getTotalRecordsToDate() {
            return totalRecordsToDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setLastStreak(int lastStreak) {
            this.lastStreak = lastStreak;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTotalRecordsToDate(int totalRecordsToDate) {
            this.totalRecordsToDate = totalRecordsToDate;
        }
    }
}
