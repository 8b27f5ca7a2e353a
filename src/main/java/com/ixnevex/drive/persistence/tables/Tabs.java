package com.ixnevex.drive.persistence.tables;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tabs {
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("DisplayIndex")
    private int displayIndex;
    @Expose
    @SerializedName("DisplayText")
    private String displayText;
    @Expose
    @SerializedName("IntroText")
    private String introText;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("Questions")
    private List<Questions> questions;

    /**
     * @return the displayIndex
     */
    public int getDisplayIndex() {
        return displayIndex;
    }

    /**
     * @return the displayText
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }


    /**
     * @return the introText
     */
    public String getIntroText() {
        return introText;
    }

    /**
     * @return the questions
     */
    public List<Questions> getQuestions() {
        return questions;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param displayIndex the displayIndex to set
     */
    public void setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
    }

    /**
     * @param displayText the displayText to set
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @param introText the introText to set
     */
    public void setIntroText(String introText) {
        this.introText = introText;
    }

    /**
     * @param questions the questions to set
     */
    public void setQuestions(List<Questions> questions) {
        this.questions = questions;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
}
