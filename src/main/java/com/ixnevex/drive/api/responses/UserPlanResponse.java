/*
 * Decodes the user's plans as a list of Subscription rows read from the Result array, alongside an
 * integer status code.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.Subscription;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPlanResponse {

    @Expose
    @SerializedName(value = "StatusCode")
    private int statusCode;

    /**
     * Null when Result is absent and an empty list for an empty array, so callers must handle both
     * cases.
     */
    @Expose
    @SerializedName(value = "Result")
    private List<Subscription> result = null;

    public List<Subscription> getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(List<Subscription> result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
