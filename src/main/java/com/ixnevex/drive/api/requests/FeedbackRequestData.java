/*
 * Sends one integer feedback value under "UserFeedback" as a subtype of the empty Data class.
 */
package com.ixnevex.drive.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Feedback data model
 */
public class FeedbackRequestData extends Data {

    @Expose
    @SerializedName("UserFeedback")
    public int userFeedback;

    public int getUserFeedback() {
        return userFeedback;
    }

    public void setUserFeedback(int userFeedback) {
        this.userFeedback = userFeedback;
    }

}
