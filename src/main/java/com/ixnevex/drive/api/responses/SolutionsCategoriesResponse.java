package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.CategoriesDisplay;

import json.Exposed;
import json.JsonField;

public class SolutionsCategoriesResponse {

    /**
     * The Result key binds to a field with a different name, categoriesDisplay.
     */
    @Exposed
    @JsonField(value = "Result")
    private CategoriesDisplay categoriesDisplay;

    /**
     * Integer, so a missing code is null. Null-check it before unboxing to int.
     */
    @Exposed
    @JsonField(value = "StatusCode")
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
