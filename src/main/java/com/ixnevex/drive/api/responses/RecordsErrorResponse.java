/*
 * Carries the error body returned for record requests: a status code with its reason phrase, a
 * technical error message and a message meant for the user. The fields can be filled by Gson or
 * set by hand through the setters.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecordsErrorResponse {

    @Expose
    @SerializedName(value = "ErrorMessage")
    private String errorMessage;

    @Expose
    @SerializedName(value = "ReasonPhrase")
    private String reasonPhrase;

    /**
     * An int, so an absent StatusCode key decodes to 0 rather than null.
     */
    @Expose
    @SerializedName(value = "StatusCode")
    private int statusCode;

    @Expose
    @SerializedName(value = "UserMessage")
    private String userMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setErrorMessage(String errorMessage){
        this.errorMessage = errorMessage;
    }

    public void setReasonPhrase(String reasonPhrase){
        this.reasonPhrase = reasonPhrase;
    }

    public void setStatusCode(int statusCode){
        this.statusCode = statusCode;
    }

    public void setUserMessage(String userMessage){
        this.userMessage = userMessage;
    }
}
