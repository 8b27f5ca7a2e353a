/*
 * Decodes the reply to uploading a subscription, where Result is a single Subscription row
 * returned together with the status code.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionUploadResponse {

    @Expose
    @SerializedName(value = "StatusCode")
    private int statusCode;

    /**
     * The explicit null matches the default value, and the field stays null when the reply has no
     * Result key.
     */
    @Expose
    @SerializedName(value = "Result")
    private Subscription result = null;

    public Subscription getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(Subscription result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
