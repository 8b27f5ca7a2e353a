package com.ixnevex.drive.api.requests;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device information sent to the server when registering the device
 */
public class RegisterDeviceRequestData extends Data{

    /**
     * All fields start null. deviceName, deviceToken and entityVersion are typed Object, so their
     * getters return Object and callers must cast.
     */
    @Expose
    @SerializedName("AppVersion")
    private String appVersion;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    @Expose
    @SerializedName("DeviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("DeviceName")
    private Object deviceName;
    @Expose
    @SerializedName("DeviceOS")
    private String deviceOS;
    @Expose
    @SerializedName("DeviceOSVersion")
    private String deviceOSVersion;
    @Expose
    @SerializedName("DeviceToken")
    private Object deviceToken;
    @Expose
    @SerializedName("EntityVersion")
    private Object entityVersion;
    @Expose
    @SerializedName("LaunchDateTime")
    private String launchDateTime;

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
     *     The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *
     * @return
     *     The deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     *
     * @return
     *     The deviceName
     */
    public Object getDeviceName() {
        return deviceName;
    }

    /**
     *
     * @return
     *     The deviceOS
     */
    public String getDeviceOS() {
        return deviceOS;
    }

    /**
     *
     * @return
     *     The deviceOSVersion
     */
    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    /**
     *
     * @return
     *     The deviceToken
     */
    public Object getDeviceToken() {
        return deviceToken;
    }

    /**
     *
     * @return
     *     The entityVersion
     */
    public Object getEntityVersion() {
        return entityVersion;
    }

    /**
     *
     * @return
     *     The launchDateTime
     */
    public String getLaunchDateTime() {
        return launchDateTime;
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
     * @param deviceId
     *     The DeviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     *
     * @param deviceModel
     *     The DeviceModel
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     *
     * @param deviceName
     *     The DeviceName
     */
    public void setDeviceName(Object deviceName) {
        this.deviceName = deviceName;
    }

    /**
     *
     * @param deviceOS
     *     The DeviceOS
     */
    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    /**
     *
     * @param deviceOSVersion
     *     The DeviceOSVersion
     */
    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    /**
     *
     * @param deviceToken
     *     The DeviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     *
     * @param entityVersion
     *     The EntityVersion
     */
    public void setEntityVersion(String entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     *
     * @param launchDateTime
     *     The LaunchDateTime
     */
    public void setLaunchDateTime(String launchDateTime) {
        this.launchDateTime = launchDateTime;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
