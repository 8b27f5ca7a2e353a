package com.ixnevex.drive.api.responses;

import md.Expose;
import md.JsonField;

/**
 * Error body for registration. The strings stay null and statusCode stays 0 for any key the
 * payload omits. Each value is stored exactly as set.
 */
public class DriveRegisterErrResponse {
    @Expose
    @JsonField("ErrorMessage")
    private String errorMessage;
    @Expose
    @JsonField("ReasonPhrase")
    private String reasonPhrase;
    @Expose
    @JsonField("StatusCode")
    private int statusCode;
    @Expose
    @JsonField("UserMessage")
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
