/*
 * StatusCode sits next to Result, a list of the same Tabs class that the database table uses; a
 * missing Result leaves the list null.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnevex.drive.persistence.tables.Tabs;

import java.util.List;

/**
 * The sleep-profile tabs with their questions.
 */
public class ProfileTabsResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private List<Tabs> result;

    public int getStatusCode() {
        return statusCode;
    }

    public List<Tabs> getResult() {
        return result;
    }
}
