/*
 * Holds a chosen question id and its sort position, read from "QuestionId" and "SortOrder".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedPreSleepQuestion {

    @Expose
    @SerializedName("QuestionId")
    private int questionID;
    @Expose
    @SerializedName("SortOrder")
    private int sortOrder;

    public int getQuestionID() {
        return questionID;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setQuestionID(int questionID) {
        this.questionID = questionID;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
