/*
 * Maps a reply that lists a user's consent answers: StatusCode sits beside Result, and Result
 * wraps the Answers array, read into UserConsentAnswer objects. The Java field and accessor names
 * differ from the JSON key, so only the @SerializedName string decides which key fills the list.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.UserConsentAnswer;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentUserAnswerResponse {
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
        @SerializedName("Answers")
        private List<UserConsentAnswer> userConsentAnswersList = null;

        public List<UserConsentAnswer> getUserConsentAnswersList() {
            return userConsentAnswersList;
        }

        public void setUserConsentAnswersList(List<UserConsentAnswer> userConsentAnswersList) {
            this.userConsentAnswersList = userConsentAnswersList;
        }
    }
}
