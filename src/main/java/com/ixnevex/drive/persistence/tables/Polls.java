/*
 * Describes one poll: its id, type, title, question, start and end date strings, and its list of
 * PollAnswers, each mapped to a JSON key by SerializedName. Instances come from the no-arg
 * constructor plus setters, or from the full constructor. toString renders the whole object as
 * JSON, including the nested answers and their attributes.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Polls {
    @Expose
    @SerializedName("PollId")
     private int pollId;
    @Expose
    @SerializedName("PollType")
     private String pollType;
    @Expose
    @SerializedName("Title")
     private String title;
    @Expose
    @SerializedName("Question")
     private String question;
    /**
     * Start and end dates are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    @Expose
    @SerializedName("StartDate")
     private String startDate;
    @Expose
    @SerializedName("EndDate")
     private String endDate;
    @Expose
    @SerializedName("Answers")
     private List<PollAnswers> answers;

    public Polls() {
    }

    public Polls(int pollId, String pollType, String title, String question, String startDate, String endDate, List<PollAnswers> answers) {
        this.pollId = pollId;
        this.pollType = pollType;
        this.title = title;
        this.question = question;
        this.startDate = startDate;
        this.endDate = endDate;
        this.answers = answers;
    }

    /**
     * Returns the stored list, not a copy; it is null unless set.
     */
    public List<PollAnswers> getAnswers() {
        return answers;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPollId() {
        return pollId;
    }

    public String getPollType() {
        return pollType;
    }

    public String getQuestion() {
        return question;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswers(List<PollAnswers> answers) {
        this.answers = answers;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public void setPollType(String pollType) {
        this.pollType = pollType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a fresh Gson on each call. A default Gson ignores Expose, so every non-transient
     * field is written under its SerializedName key, such as pollId as PollId. The nested answers
     * therefore also carry parentPollId, id and parentPollAnswerId.
     */
    @Override
    public String toString() {
        return (new Gson().toJson(this));
    }
}
