/*
 * Carries one answer to a pre-sleep question: a question id and an answer id, plus a question code
 * and answer value. A Gson that honours Expose reads the code and value from JSON but leaves them
 * out when writing. The fields are public and also have getters and setters, and toString renders
 * the object as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSleepQuestionAnswer {

    @Expose(serialize = false)
    @SerializedName("QuestionCode")
    public String questionCode;

    @Expose
    @SerializedName("QuestionId")
    public int questionId;

    @Expose
    @SerializedName("AnswerId")
    public int answerId;

    @Expose(serialize = false)
    @SerializedName("AnswerValue")
    public int value;

    public PreSleepQuestionAnswer() {

    }

    /**
     * Leaves questionCode null, since no parameter sets it.
     */
    public PreSleepQuestionAnswer(int questionId, int answerId, int value) {
        this.questionId = questionId;
        this.answerId = answerId;
        this.value = value;
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getValue() {
        return value;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * The plain Gson here ignores Expose, so QuestionCode and AnswerValue are written too, unlike
     * in the output of a Gson that honours serialize = false.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }
}
