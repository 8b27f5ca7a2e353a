/*
 * Holds one poll answer: its AnswerId, its Text and a list of PollAnswerAttribute entries from
 * JSON. It also keeps a local parentPollId that no JSON key fills.
 */
package com.ixnevex.drive.persistence.tables;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollAnswers {

    @Expose
    @SerializedName("AnswerId")
    private int answerId;
    /**
     * Defaults to 0 and changes only through setParentPollId.
     */
    private int  parentPollId = 0;

    @Expose
    @SerializedName("Text")
    private String  text;
    @Expose
    @SerializedName("Attributes")
    private List<PollAnswerAttribute> attributes;

    public int getAnswerId() {
        return answerId;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set, and changes a caller makes
     * to it show up in this object.
     */
    public List<PollAnswerAttribute> getAttributes() {
        return attributes;
    }

    public int getParentPollId() {
        return parentPollId;
    }

    public String getText() {
        return text;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAttributes(List<PollAnswerAttribute> attributes) {
        this.attributes = attributes;
    }

    public void setParentPollId(int parentPollId) {
        this.parentPollId = parentPollId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
