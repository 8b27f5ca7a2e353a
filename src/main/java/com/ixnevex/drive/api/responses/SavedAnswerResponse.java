package com.ixnevex.drive.api.responses;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile answers saved on the server for one tab.
 */
public class SavedAnswerResponse {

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

    public static class Result {
        @Expose
        @SerializedName("Tabs")
        private List<Tab> tabs;

        public List<Tab> getTabs() {
            return tabs;
        }

        public static class Tab {
            @Expose
            @SerializedName("TabId")
            private int tabId;
            @Expose
            @SerializedName("Questions")
            private List<Question> questions;

            public int getTabId() {
                return tabId;
            }

            public List<Question> getQuestions() {
                return questions;
            }
        }

        public static class Question {
            @Expose
            @SerializedName("QuestionId")
            private int questionId;
            @Expose
            @SerializedName("AnswerId")
            private int answerId;

            public int getQuestionId() {
                return questionId;
            }

            public int getAnswerId() {
                return answerId;
            }
        }
    }
}
