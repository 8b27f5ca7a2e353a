package com.ixnevex.drive.api.requests;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.SavedQuestions;

import java.io.Serializable;
import java.util.List;

import md.a_2;
import md.c_2;

/**
 * Data holder for saving answers
 */
public class SavedAnswersRequest {


    /**
     * Data here means the nested SavedAnswersRequest.Data, which shadows the package's Data class.
     * A FeedbackRequestData or other subclass of that class does not fit.
     */
    @a_2
    @c_2("Data")
    private Data data;

    /**
     * Leaves data null. toString still works, because Gson skips null fields by default.
     */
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
        return new Gson().toJson(this);
    }

    public static class Data implements Serializable {

        @a_2
        @c_2("Questions")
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
