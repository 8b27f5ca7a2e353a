package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import serialization.Exposed;
import serialization.JsonField;

public class RecordPreSleepQuestion {
    /**
     * Exposed without a JsonField key, unlike the answer fields below.
     */
    @Exposed
    private long parentRecordID;
    @Exposed
    @JsonField("QuestionId")
    public int questionId;
    @Exposed
    @JsonField("AnswerId")
    public int answerId;
    @Exposed
    @JsonField("AnswerValue")
    public int answerValue;
    @Exposed
    @JsonField("QuestionCode")
    public String questionCode;

    /**
     * Local id only, with no JSON annotations.
     */
    private int id;

    public RecordPreSleepQuestion() {
        super();
    }

    /**
     * Stores the values as given, so questionCode may be null.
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
        // Gson writes Java field names, not the JsonField keys. It includes the local id and
        // leaves out a null questionCode.
        return new Gson().toJson(this);
    }
}
