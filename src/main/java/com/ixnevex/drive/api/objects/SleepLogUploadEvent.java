/*
 * Gson serializes only the two @Expose fields when it is set to require them, writing them as
 * TimeStamp and Message; both values are fixed once the object is constructed.
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a night's sleep log as it is uploaded (SleepLogsUploadRequestData.events).
 */
public class SleepLogUploadEvent {

    @Expose
    @SerializedName("TimeStamp")
    private String timeStamp;
    @Expose
    @SerializedName("Message")
    private String message;

    public SleepLogUploadEvent(String timeStamp, String message) {
        this.timeStamp = timeStamp;
        this.message = message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getMessage() {
        return message;
    }
}
