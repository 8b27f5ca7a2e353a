package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A solutions category the user can select at onboarding (table SolutionsCategory). The selection
 * is local: it is not part of the server's JSON.
 */
public class SolutionsCategory {
    @Expose
    @SerializedName("CategoryId")
    private int categoryId;
    @Expose
    @SerializedName("Name")
    private String name;
    private boolean selected;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
