/*
 * Decodes the solutions-category reply. The Result object is mapped directly onto a single
 * CategoriesDisplay, with no inner wrapper, next to a status code.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.CategoriesDisplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SolutionsCategoriesResponse {

    @Expose
    @SerializedName(value = "Result")
    private CategoriesDisplay categoriesDisplay;

    /**
     * An Integer rather than an int, so an absent key gives null; check it before unboxing.
     */
    @Expose
    @SerializedName(value = "StatusCode")
    private Integer statusCode;

    public CategoriesDisplay getCategoriesDisplay() {
        return categoriesDisplay;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setCategoriesDisplay(CategoriesDisplay categoriesDisplay) {
        this.categoriesDisplay = categoriesDisplay;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
