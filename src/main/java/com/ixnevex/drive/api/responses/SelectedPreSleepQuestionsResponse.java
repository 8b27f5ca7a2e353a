/*
 * Decodes the user's chosen pre-sleep questions. The Questions array inside the Result object
 * becomes a list of SelectedPreSleepQuestion, with the status code beside it.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.SelectedPreSleepQuestion;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedPreSleepQuestionsResponse {

    @Expose
    @SerializedName(value = "Result")
    private Result result;

    /**
     * A boxed Integer, so an absent key gives null rather than 0, and callers should check it
     * before unboxing.
     */
    @Expose
    @SerializedName(value = "StatusCode")
    private Integer statusCode;

    public Result getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public static class Result {
        @Expose
        @SerializedName(value = "Questions")
        private List<SelectedPreSleepQuestion> questions = null;

        /**
         * The accessor names differ from the field and the key. The JSON key stays "Questions"
         * whatever these methods are called.
         */
        public List<SelectedPreSleepQuestion> getSelectedQuestions() {
            return questions;
        }

        public void setSelectedQuestions(List<SelectedPreSleepQuestion> questions) {
            this.questions = questions;
        }

    }
}
