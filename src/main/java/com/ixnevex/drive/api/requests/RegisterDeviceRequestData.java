package com.ixnevex.drive.api.requests;

import com.google.gson.Gson;

import md.a_2;
import md.c_2;

/**
 * Device information sent to the server when registering the device
 */
public class RegisterDeviceRequestData extends Data{

    /**
     * All fields start null. deviceName, deviceToken and entityVersion are typed Object, so their
     * getters return Object and callers must cast.
     */
    @a_2
    @c_2("AppVersion")
    private String appVersion;
    @a_2
    @c_2("DeviceId")
    private String deviceId;
    @a_2
    @c_2("DeviceModel")
    private String deviceModel;
    @a_2
    @c_2("DeviceName")
    private Object deviceName;
    @a_2
    @c_2("DeviceOS")
    private String deviceOS;
    @a_2
    @c_2("DeviceOSVersion")
    private String deviceOSVersion;
    @a_2
    @c_2("DeviceToken")
    private Object deviceToken;
    @a_2
    @c_2("EntityVersion")
    private Object entityVersion;
    @a_2
    @c_2("LaunchDateTime")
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
