/*
 * Decodes the user's selected categories. The top-level Result object holds a Categories array,
 * which is read into a list of Category beside a status code.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.Category;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedCategoriesResponse {

    @Expose
    @SerializedName(value = "Result")
    private Result result;

    /**
     * A boxed Integer, so a reply without StatusCode leaves this null, and unboxing it into an int
     * would throw NullPointerException.
     */
    @Expose
    @SerializedName(value = "StatusCode")
    private Integer statusCode;

    public Result getResult() {
        return result;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public static class Result {
        @Expose
        @SerializedName(value = "Categories")
        private List<Category> categories = null;

        public List<Category> getCategories() {
            return categories;
        }

        public void setCategories(List<Category> categories) {
            this.categories = categories;
        }
    }
}
