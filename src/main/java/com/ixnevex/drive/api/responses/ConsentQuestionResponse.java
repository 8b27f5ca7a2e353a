package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.ConsentQuestion;

import java.util.List;

import md.Expose;
import md.JsonField;

/**
 * Wraps one consent-question payload. statusCode stays 0 and result stays null when the payload
 * lacks them.
 */
public class ConsentQuestionResponse {
    @Expose
    @JsonField("Result")
    private Result result;
    @Expose
    @JsonField("StatusCode")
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
        @JsonField("Locale")
        private String locale;
        /**
         * Null, not empty, until set. getQuestions returns this same list, so changes made through
         * it alter the response.
         */
        @Expose
        @JsonField("Questions")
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
