/*
 * Holds one answered pre-sleep question whose JSON keys QuestionId, AnswerId, AnswerValue and
 * QuestionCode map to public fields, while a local id stays outside JSON. The full constructor
 * sets everything except that id, and toString dumps the object as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordPreSleepQuestion {
    /**
     * Expose without a SerializedName key, unlike the answer fields below.
     */
    @Expose
    private long parentRecordID;
    /**
     * These fields are public, so callers can bypass the setters, and the getters return the same
     * fields.
     */
    @Expose
    @SerializedName("QuestionId")
    public int questionId;
    @Expose
    @SerializedName("AnswerId")
    public int answerId;
    @Expose
    @SerializedName("AnswerValue")
    public int answerValue;
    @Expose
    @SerializedName("QuestionCode")
    public String questionCode;

    private int id;

    /**
     * Leaves every field at its default, which is 0 for the numbers and null for questionCode.
     */
    public RecordPreSleepQuestion() {
        super();
    }

    /**
     * Takes the parent id first, then question id, answer id, answer value and code, and since the
     * three middle values are all ints, swapped arguments still compile.
     */
    public RecordPreSleepQuestion(long parentRecordID, int questionId, int answerId, int answerValue, String questionCode) {
        super();
        this.parentRecordID = parentRecordID;
        this.questionId = questionId;
        this.answerId = answerId;
        this.answerValue = answerValue;
        this.questionCode = questionCode;
    }

    public int getAnswerId() {
        return answerId;
    }

    public int getAnswerValue() {
        return answerValue;
    }

    public int getId() {
        return id;
    }

    public long getParentRecordID() {
        return parentRecordID;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswerValue(int answerValue) {
        this.answerValue = answerValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParentRecordID(long parentRecordID) {
        this.parentRecordID = parentRecordID;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        // Gson writes Java field names, not the SerializedName keys. It includes the local id and
        // leaves out a null questionCode.
        return new Gson().toJson(this);
    }
}
