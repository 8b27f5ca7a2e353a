package com.ixnevex.drive.api.requests;

import md.a_2;
import md.c_2;

/**
 * Feedback data model
 */
public class FeedbackRequestData extends Data {

    /**
     * Public and primitive: it can be set directly, and it reads 0 when never set.
     */
    @a_2
    @c_2("UserFeedback")
    public int userFeedback;

    public int getUserFeedback() {
        return userFeedback;
    }

    public void setUserFeedback(int userFeedback) {
        this.userFeedback = userFeedback;
    }

}
