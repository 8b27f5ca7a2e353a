package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

public class SelectedPreSleepQuestionsUpload {

    @a_2
    @c_2("QuestionId")
    private Integer questionId;
    @a_2
    @c_2("SortOrder")
    private Integer sortOrder;

    /**
     * Takes primitive ints, so a constructed instance holds no nulls; only the Integer setters can
     * store null.
     */
    public SelectedPreSleepQuestionsUpload(int questionId, int sortOrder) {
        this.questionId = questionId;
        this.sortOrder = sortOrder;
    }

    /**
     *
     * @return
     *     The questionId
     */
    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    /**
     *
     * @param questionId
     *     The questionId
     */
    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
