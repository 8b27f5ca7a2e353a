package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.persistence.tables.SubscriptionData;

import md.a_2;
import md.c_2;

/**
 * Data holder for subscription request.
 */
public class SubscriptionRequest {

    @a_2
    @c_2("Data")
    private SubscriptionData subscriptionData;

    /**
     * Returns the whole SubscriptionData object held in the field, not a separate token value.
     */
    public SubscriptionData getAppStorePlanToken() {
        return subscriptionData;
    }

    public void setAppStorePlanToken(SubscriptionData subscriptionData) {
        this.subscriptionData = subscriptionData;
    }
}
