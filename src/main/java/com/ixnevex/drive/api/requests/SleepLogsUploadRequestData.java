package com.ixnevex.drive.api.requests;

import com.ixnevex.drive.api.objects.SleepLogUploadEvent;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This request is used to push the recorded events of a session to the server
 */
public class SleepLogsUploadRequestData extends Data{

    /**
     * Session upload payload. recordId is a primitive long, so it reads 0 when never set; the
     * strings and the events list read null.
     */
    @Expose
    @SerializedName("AppVersion")
    private String appVersion;
    @Expose
    @SerializedName("Environment")
    private String environment;
    @Expose
    @SerializedName("Events")
    private List<SleepLogUploadEvent> events;
    @Expose
    @SerializedName("RecordId")
    private long recordId;
    @Expose
    @SerializedName("SDKVersion")
    private String sdkVersion;
    @Expose
    @SerializedName("UserId")
    private String userId;

    /**
     *
     * @return
     *     The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     *
     * @return
     *     The environment
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     *
     * @return
     *     The events
     */
    public List<SleepLogUploadEvent> getEvents() {
        return events;
    }

    /**
     *
     * @return
     *     The recordId
     */
    public long getRecordId() {
        return recordId;
    }

    /**
     *
     * @return
     *     The sdkVersion
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     *
     * @return
     *     The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     *
     * @param appVersion
     *     The AppVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     *
     * @param environment
     *     The Environment
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     *
     * @param events
     *     The Events
     */
    public void setEvents(List<SleepLogUploadEvent> events) {
        this.events = events;
    }

    /**
     *
     * @param recordId
     *     The RecordId
     */
    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    /**
     *
     * @param sdkVersion
     *     The SDKVersion
     */
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     *
     * @param userId
     *     The UserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
