/*
 * Places one SubscriptionData object under the "Data" key of a request body.
 */
package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.persistence.tables.SubscriptionData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data holder for subscription request.
 */
public class SubscriptionRequest {

    @Expose
    @SerializedName("Data")
    private SubscriptionData subscriptionData;

    public SubscriptionData getAppStorePlanToken() {
        // Returns the whole SubscriptionData object that is serialized under "Data", not any
        // single field of it.
        return subscriptionData;
    }

    public void setAppStorePlanToken(SubscriptionData subscriptionData) {
        this.subscriptionData = subscriptionData;
    }
}
