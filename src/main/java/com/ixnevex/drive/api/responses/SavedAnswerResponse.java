/*
 * Nests the reply as Result.Tabs, where each Tab pairs a TabId with its list of SavedQuestions,
 * the class the SavedQuestions table holds. Any level can be null when the server omits it.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnevex.drive.persistence.tables.SavedQuestions;

import java.util.List;

/**
 * The server's answer to getSavedAnswer(tabId): the profile tabs with the questions the user
 * answered in each.
 */
public class SavedAnswerResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private Result result;

    public int getStatusCode() {
        return statusCode;
    }

    public Result getResult() {
        return result;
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
            private List<SavedQuestions> questions;

            public int getTabId() {
                return tabId;
            }

            public List<SavedQuestions> getQuestions() {
                return questions;
            }
        }
    }
}
