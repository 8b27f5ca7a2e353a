/*
 * Reads a Result array of GoodNightMessage entries and a StatusCode into plain fields that Gson
 * fills.
 */
package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodNightMessagesResponse {
    @Expose
    @SerializedName("Result")
    private List<GoodNightMessage> GoodNightMessage = null;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public List<GoodNightMessage> getGoodNightMessage() {
        return GoodNightMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setGoodNightMessage(List<GoodNightMessage> goodNightMessage) {
        this.GoodNightMessage = goodNightMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
