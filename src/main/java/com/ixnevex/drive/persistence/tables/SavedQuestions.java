package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedQuestions {
    @Expose
    @SerializedName("QuestionId")
    private int questionId;
    @Expose
    @SerializedName("AnswerId")
    private Integer answerId;

    /**
     * tabId and id carry no JSON annotations. They are set only through the constructor or the
     * setters.
     */
    private int tabId;
    private int id;

    public SavedQuestions() {
        super();
    }

    public SavedQuestions(int tabId, int questionId, Integer answerId) {
        super();
        this.tabId = tabId;
        this.questionId = questionId;
        this.answerId = answerId;
    }

    /**
     * @return the answerId
     */
    public Integer getAnswerId() {
        return answerId;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the questionId
     */
    public int getQuestionId() {
        return questionId;
    }

    /**
     * @return the tabId
     */
    public int getTabId() {
        return tabId;
    }

    /**
     * @param answerId the answerId to set
     */
    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param questionId the questionId to set
     */
    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * @param tabId the tabId to set
     */
    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public String toString() {
        // Gson leaves out answerId when it is null and writes field names, not the SerializedName keys.
        return new Gson().toJson(this);
    }
}
