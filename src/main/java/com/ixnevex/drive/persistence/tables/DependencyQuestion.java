/*
 * Describes a dependency on another question's answer through a question id, an answer id and a
 * comparison type string, mapped to JSON by Gson names.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependencyQuestion {
    @SerializedName("AnswerId")
    private int answerId;
    @Expose
    @SerializedName("ComparisonType")
    private String comparisonType;
    @Expose
    @SerializedName("QuestionId")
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
