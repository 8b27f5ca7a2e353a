package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.api.objects.GoalsMetaData;

import md.Expose;
import md.JsonField;

/**
 * Result is a single GoalsMetaData object. It stays null and statusCode stays 0 when missing.
 */
public class GoalsMetaDataResponse {
    @Expose
    @JsonField("Result")
    private GoalsMetaData result;
    @Expose
    @JsonField("StatusCode")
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
