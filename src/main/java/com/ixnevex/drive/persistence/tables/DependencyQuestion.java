package com.ixnevex.drive.persistence.tables;

import md.Expose;
import md.JsonField;

public class DependencyQuestion {
    @JsonField("AnswerId")
    private int answerId;
    @Expose
    @JsonField("ComparisonType")
    private String comparisonType;
    @Expose
    @JsonField("QuestionId")
    private int questionId;

    public int getAnswerId() {
        return answerId;
    }

    public String getComparisonType() {
        return comparisonType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setComparisonType(String comparisonType) {
        this.comparisonType = comparisonType;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

}
