/*
 * Carries one pre-sleep answer as a question id, an answer id and a value. The fields are public
 * and are set directly or through the three-argument constructor, and toString renders the object
 * as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * QuestionId and AnswerId carry SerializedName keys; value is marked with serialize and deserialize
 * false.
 */
public class PreSleepAnswer {

    @Expose
    @SerializedName("QuestionId")
    public int questionId;

    @Expose
    @SerializedName("AnswerId")
    public int answerId;

    /**
     * Only a Gson that honours Expose leaves this out in both directions; the plain Gson in
     * toString ignores Expose and still writes it as value.
     */
    @Expose(serialize = false, deserialize = false)
    public int value;

    public PreSleepAnswer() {

    }

    public PreSleepAnswer(int questionId, int answerId, int value) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.value = value;
    }

    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }
}
