/*
 * Carries the list of selected questions, each with its sort order, serialized under the
 * "Questions" key.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SelectedPreSleepQuestionsUpload;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PreSleep Questions list
 */
public class PreSleepQuestionsUploadRequestData extends Data {

    @Expose
    @SerializedName("Questions")
    private List<SelectedPreSleepQuestionsUpload> questionsUploadList = null;

    /**
     * Returns the list that the "Questions" key maps to; it is null until set or parsed.
     */
    public List<SelectedPreSleepQuestionsUpload> getCategories() {
        return questionsUploadList;
    }

    public void setCategories(List<SelectedPreSleepQuestionsUpload> questionsUploadList) {
        this.questionsUploadList = questionsUploadList;
    }
}
