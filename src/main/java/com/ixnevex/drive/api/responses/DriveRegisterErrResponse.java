/*
 * Models an error body made of a StatusCode and three text fields: ErrorMessage, ReasonPhrase and
 * UserMessage. There is no Result wrapper, so all four keys sit at the top level of the JSON, and
 * Gson leaves each string null when its key is missing.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveRegisterErrResponse {
    @Expose
    @SerializedName("ErrorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("ReasonPhrase")
    private String reasonPhrase;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("UserMessage")
    private String userMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
