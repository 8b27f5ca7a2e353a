package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import md.JsonExposed;
import md.JsonField;

/**
 * QuestionId and AnswerId carry JsonField keys; value is marked with serialize and deserialize
 * false.
 */
public class PreSleepAnswer {

    @JsonExposed
    @JsonField("QuestionId")
    public int questionId;

    @JsonExposed
    @JsonField("AnswerId")
    public int answerId;

    @JsonExposed(serialize = false, deserialize = false)
    public int value;

    public PreSleepAnswer() {

    }

    public PreSleepAnswer(int questionId, int answerId, int value) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.value = value;
    }

    /**
     * A plain Gson ignores the md annotations, so value still appears in this output.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }
}
