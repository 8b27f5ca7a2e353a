/*
 * Holds one message in four fields with plain getters and setters, which Gson fills from and
 * writes to JSON under the keys named in each @SerializedName.
 */
package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bedtime notification text downloaded with the metadata (table GoodNightMessage).
 */
public class GoodNightMessage {
    @Expose
    @SerializedName("MessageID")
    private int messageID;
    @Expose
    @SerializedName("MessageType")
    private String messageType;
    @Expose
    @SerializedName("Subject")
    private String subject;
    @Expose
    @SerializedName("Body")
    private String body;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
