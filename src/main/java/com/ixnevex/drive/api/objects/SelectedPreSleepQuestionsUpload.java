/*
 * Holds one question id with its sort order for upload, written under "QuestionId" and
 * "SortOrder".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedPreSleepQuestionsUpload {

    @Expose
    @SerializedName("QuestionId")
    private Integer questionId;
    @Expose
    @SerializedName("SortOrder")
    private Integer sortOrder;

    /**
     * Takes primitive ints and boxes them, so a constructed instance starts with both values
     * non-null.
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

    /**
     * The boxed setters accept null, and a default Gson then leaves that key out of the JSON.
     */
    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}
