/*
 * Binds a StatusCode and a single GoalsMetaData object, read from the Result key, for Gson to
 * fill; the class does nothing beyond its accessors.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.GoalsMetaData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoalsMetaDataResponse {
    @Expose
    @SerializedName("Result")
    private GoalsMetaData result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public GoalsMetaData getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(GoalsMetaData result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
