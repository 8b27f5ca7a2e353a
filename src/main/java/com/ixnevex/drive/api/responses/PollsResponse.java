/*
 * Binds a poll listing: Result holds a LatestPollId and a Polls array of table rows, next to a
 * StatusCode.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.Polls;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollsResponse {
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

    public static class Result {

        @Expose
        @SerializedName("LatestPollId")
        private int latestPollID;
        @Expose
        @SerializedName("Polls")
        private List<Polls> polls = null;

        public int getLatestPollID() {
            return latestPollID;
        }

        public List<Polls> getPolls() {
            return polls;
        }

        public void setLatestPollID(int latestPollID) {
            this.latestPollID = latestPollID;
        }

        public void setPolls(List<Polls> polls) {
            this.polls = polls;
        }
    }
}
