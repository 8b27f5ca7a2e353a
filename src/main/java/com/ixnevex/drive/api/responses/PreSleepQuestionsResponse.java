/*
 * Holds pre-sleep questions: Result pairs a ContentVersion number with a PreSleepQuestions array
 * of table rows, and a StatusCode sits beside it. toString renders the whole tree as JSON.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.PreSleepQuestion;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSleepQuestionsResponse {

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
        // Output uses Java field names such as preSleepQuestions, not the @SerializedName keys.
        return new Gson().toJson(this);
    }

    public static class Result {

        @Expose
        @SerializedName("ContentVersion")
        private int contentVersion;
        @Expose
        @SerializedName("PreSleepQuestions")
        private List<PreSleepQuestion> preSleepQuestions = null;

        public int getContentVersion() {
            return contentVersion;
        }

        public List<PreSleepQuestion> getPreSleepQuestions() {
            return preSleepQuestions;
        }

        public void setContentVersion(int contentVersion) {
            this.contentVersion = contentVersion;
        }

        public void setPreSleepQuestions(List<PreSleepQuestion> preSleepQuestions) {
            this.preSleepQuestions = preSleepQuestions;
        }
    }
}
