/*
 * Builds a body of the form {"Data":{"Questions":[...]}} from a list of SavedQuestions, and
 * toString returns that JSON.
 */
package com.ixnevex.drive.api.requests;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.SavedQuestions;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder for saving answers
 */
public class SavedAnswersRequest {


    @Expose
    @SerializedName("Data")
    private Data data;

    public SavedAnswersRequest(){}

    public SavedAnswersRequest(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A fresh Gson ignores @Expose and skips null fields, so an instance with null data prints
        // as {}.
        return new Gson().toJson(this);
    }

    public static class Data implements Serializable {

        @Expose
        @SerializedName("Questions")
        private List<SavedQuestions> questions = null;

        public List<SavedQuestions> getQuestions() {
            return questions;
        }

        public void setQuestions(List<SavedQuestions> questions) {
            this.questions = questions;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

}
