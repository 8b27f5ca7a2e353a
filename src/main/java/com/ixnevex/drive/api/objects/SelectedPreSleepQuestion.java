package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

/**
 * Both fields are primitive ints, so unset values read as 0 rather than null.
 */
public class SelectedPreSleepQuestion {

    @a_2
    @c_2("QuestionId")
    private int questionID;
    @a_2
    @c_2("SortOrder")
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
