/*
 * Holds a consent-question reply as Gson reads it. The top-level object carries a StatusCode and a
 * Result, and Result carries a Locale string and a Questions list whose entries map onto the
 * ConsentQuestion table type. Gson matches each JSON key to the exact @SerializedName string, case
 * included.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.ConsentQuestion;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsentQuestionResponse {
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
        @SerializedName("Locale")
        private String locale;
        @Expose
        @SerializedName("Questions")
        private List<ConsentQuestion> questions = null;

        public String getLocale() {
            return locale;
        }

        public List<ConsentQuestion> getQuestions() {
            return questions;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setQuestions(List<ConsentQuestion> questions) {
            this.questions = questions;
        }
    }
}
