/*
 * Wraps a single category id, written to and read from JSON under "CategoryId".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;

    /**
     * The int argument is boxed into the Integer field, so a new instance never holds null; only
     * setCategoryId(null) can make it null.
     */
    public Category(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     *     The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     *     The categoryId
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

}
