/*
 * Describes one pre-sleep question: its id, display text, answer type, unit, type id and list of
 * PreSleepDisplayAnswer options, all read from JSON. It also keeps local sort-order, selection and
 * trend-selection state. compareTo orders questions by sortOrder, so sorting a list follows that
 * order, and toString renders the object as JSON.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreSleepQuestion implements Comparable<PreSleepQuestion> {

    @Expose
    @SerializedName("Id")
    private int id;

    @Expose
    @SerializedName("DisplayText")
    private String displayText;

    @Expose
    @SerializedName("AnswerType")
    private String answerType;

    @Expose
    @SerializedName("Unit")
    private String unit;

    @Expose
    @SerializedName("PreSleepQuestionTypeId")
    private int preSleepQuestionTypeId;

    @Expose
    @SerializedName("DisplayAnswers")
    private List<PreSleepDisplayAnswer> displayAnswers;

    /**
     * Boxed and starting at 0. setSortOrder can store null, and compareTo then throws a
     * NullPointerException when it unboxes the value.
     */
    private Integer sortOrder = 0;
    /**
     * isSelected and isSelectedForTrends have no JSON key and start false; only their setters
     * change them.
     */
    private boolean isSelected;
    private boolean isSelectedForTrends;

    /**
     * Subtracts the other question's sortOrder from this one's, so a lower sortOrder sorts first.
     * For example, 2 against 5 gives -3, which places this question before the other; equal orders
     * give 0.
     */
    @Override
    public int compareTo(PreSleepQuestion preSleepQuestion) {
        int compareQuantity = ((PreSleepQuestion)preSleepQuestion).getSortOrder();
        return this.sortOrder - compareQuantity;
    }


    public String getAnswerType()
    {
        return answerType;
    }
    public List<PreSleepDisplayAnswer> getDisplayAnswers()
    {
        return displayAnswers;
    }
    public String getDisplayText()
    {
        return displayText;
    }
    public int getId()
    {
        return id;
    }

    public int getPreSleepQuestionTypeId() {
        return preSleepQuestionTypeId;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getUnit()
    {
        return unit;
    }
    public boolean isSelected() {
        return isSelected;
    }
    /**
     * Boxes the primitive field into a Boolean, so the result is never null despite the wrapper
     * type.
     */
    public Boolean isSelectedForTrends() {
        return isSelectedForTrends;
    }
    public void setAnswerType(String answerType)
    {
        this.answerType = answerType;
    }
    public void setDisplayAnswers(List<PreSleepDisplayAnswer> displayAnswers)
    {
        this.displayAnswers = displayAnswers;
    }
    public void setDisplayText(String displayText)
    {
        this.displayText = displayText;
    }
    public void setId(int id)
    {
        this.id = id;
    }

    public void setPreSleepQuestionTypeId(int preSleepQuestionTypeId) {
        this.preSleepQuestionTypeId = preSleepQuestionTypeId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedForTrends(boolean selectedForTrends) {
        isSelectedForTrends = selectedForTrends;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    /**
     * Uses a plain Gson, so sortOrder, isSelected and isSelectedForTrends are written as well,
     * under their field names.
     */
    @Override
    public String toString() {
        String json = new Gson().toJson(this);
        return json;
    }
}
