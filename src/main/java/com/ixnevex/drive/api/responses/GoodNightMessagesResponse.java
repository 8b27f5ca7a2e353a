package com.ixnevex.drive.api.responses;

import com.ixnevex.drive.persistence.tables.GoodNightMessage;

import java.util.List;

import md.Expose;
import md.JsonField;

public class GoodNightMessagesResponse {
    /**
     * The field shares its name with the type. Inside this class, a bare GoodNightMessage in an
     * expression means this field, not the class.
     */
    @Expose
    @JsonField("Result")
    private List<GoodNightMessage> GoodNightMessage = null;
    @Expose
    @JsonField("StatusCode")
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
