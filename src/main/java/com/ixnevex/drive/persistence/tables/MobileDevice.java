/*
 * Describes one device as a set of JSON-mapped strings, built through the all-fields constructor
 * or the setters and flattened into a Parcel by writeToParcel. loginResponseUid sits outside both
 * the JSON mapping and the parcel, so it exists only in the object held in memory.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MobileDevice {

    /**
     * Has no annotations, so JSON reading and writing skip it, and writeToParcel does not write
     * it.
     */
    private int loginResponseUid;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DeviceModel")
    @Expose
    private String deviceModel;
    @SerializedName("DeviceOS")
    @Expose
    private String deviceOS;
    @SerializedName("DeviceOSVersion")
    @Expose
    private String deviceOSVersion;
    @SerializedName("DeviceName")
    @Expose
    private String deviceName;
    @SerializedName("AppVersion")
    @Expose
    private String appVersion;
    /**
     * Launch time, token and the other values are kept exactly as given; no format is checked or
     * parsed here.
     */
    @SerializedName("LaunchDateTime")
    @Expose
    private String launchDateTime;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;

    /**
     * Takes nine arguments in field order. Because there is no no-argument constructor, Gson
     * builds instances without calling it, and absent keys stay null or 0.
     */
    public MobileDevice(int loginResponseUid, String deviceId, String deviceModel, String deviceOS, String deviceOSVersion, String deviceName, String appVersion, String launchDateTime, String deviceToken) {
        this.loginResponseUid = loginResponseUid;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        this.deviceOS = deviceOS;
        this.deviceOSVersion = deviceOSVersion;
        this.deviceName = deviceName;
        this.appVersion = appVersion;
        this.launchDateTime = launchDateTime;
        this.deviceToken = deviceToken;
    }

    /**
     * @return The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId The DeviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return The deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param deviceModel The DeviceModel
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * @return The deviceOS
     */
    public String getDeviceOS() {
        return deviceOS;
    }

    /**
     * @param deviceOS The DeviceOS
     */
    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    /**
     * @return The deviceOSVersion
     */
    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    /**
     * @param deviceOSVersion The DeviceOSVersion
     */
    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    /**
     * @return The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName The DeviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @param appVersion The AppVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The launchDateTime
     */
    public String getLaunchDateTime() {
        return launchDateTime;
    }

    /**
     * @param launchDateTime The LaunchDateTime
     */
    public void setLaunchDateTime(String launchDateTime) {
        this.launchDateTime = launchDateTime;
    }

    /**
     * @return The deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param deviceToken The DeviceToken
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public int getLoginResponseUid() {
        return loginResponseUid;
    }

    public void setLoginResponseUid(int loginResponseUid) {
        this.loginResponseUid = loginResponseUid;
    }

    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings in field order via writeValue. A reader has to call readValue in the
     * same order and restore loginResponseUid separately, since it is not written; flags is
     * ignored.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceId);
        dest.writeValue(deviceModel);
        dest.writeValue(deviceOS);
        dest.writeValue(deviceOSVersion);
        dest.writeValue(deviceName);
        dest.writeValue(appVersion);
        dest.writeValue(launchDateTime);
        dest.writeValue(deviceToken);
    }

}
