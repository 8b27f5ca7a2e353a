/*
 * Pairs a display text with a list of Goal rows, read from or written to JSON under "DisplayText"
 * and "Goals".
 */
package com.ixnevex.drive.api.objects;

import com.ixnevex.drive.persistence.tables.Goal;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalsMetaData {

    @Expose
    @SerializedName("DisplayText")
    private String displayText;
    @Expose
    @SerializedName("Goals")
    private List<Goal> goals = null;

    /**
     *
     * @return
     *     The displayText
     */
    public String getDisplayText() {
        return displayText;
    }

    /**
     *
     * @return
     *     The goals
     */
    public List<Goal> getGoals() {
        return goals;
    }

    /**
     *
     * @param displayText
     *     The displayText
     */
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     *
     * @param goals
     *     The goals
     */
    public void setGoals(List<Goal> goals) {
        this.goals = goals;
    }

}
