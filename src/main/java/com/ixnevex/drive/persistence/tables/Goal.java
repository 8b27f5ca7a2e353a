package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sleep goal the user can pick (goals metadata from the server, or built by the goal screen).
 * Not a table: the chosen goal is kept as Profile.goalId.
 */
public class Goal {
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("DisplayText")
    private String displayText;
    @Expose
    @SerializedName("Description")
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
