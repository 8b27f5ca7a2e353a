/*
 * Holds one diagnostic log event as a set of string fields, each bound by @SerializedName to the
 * key a JSON serializer writes. The two static factories fill the app, device, locale and user
 * fields from the Android Context, its PackageManager and AppPreferences; callers then fill
 * message, level, request and response fields through the setters. generateBaseEvent falls back to
 * placeholder text when the package lookup fails, while generateTestEvent puts the marker TEST
 * into many per-event fields and lets the lookup exception escape. toString builds its own JSON by
 * hand with camelCase keys, independent of the serialized names.
 */
package com.ixnevex.drive.persistence.tables;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.gson.JsonObject;

import java.util.Locale;

import logging.Logger;
import app.dalvinex.AppPreferences;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LogglyEvent {

    private Integer _id;
    @Expose
    @SerializedName("AppName")
    private String appName;
    /**
     * Taken from PackageInfo.versionName, or the placeholder text set in the catch block when the
     * package entry cannot be found.
     */
    @Expose
    @SerializedName("AppVersion")
    private String appVersion;
    /**
     * Holds versionCode as text, so versionCode 42 becomes "42". Because the field is a String, it
     * can also take the placeholder text on lookup failure.
     */
    @Expose
    @SerializedName("BuildNumber")
    private String buildNumber;
    @Expose
    @SerializedName("DeviceModel")
    private String deviceModel;
    @Expose
    @SerializedName("DeviceName")
    private String deviceName;
    @Expose
    @SerializedName("Environment")
    private String environment;
    @Expose
    @SerializedName("Event")
    private String event;
    /**
     * Filled with Locale.toString output, in which language and country are joined by an
     * underscore, such as en_US.
     */
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("OSVersion")
    private String oSVersion;
    @Expose
    @SerializedName("Platform")
    private String platform;
    @Expose
    @SerializedName("RawErrorText")
    private String rawErrorText;
    @Expose
    @SerializedName("RequestBody")
    private String requestBody;
    @Expose
    @SerializedName("RequestHeaders")
    private String requestHeaders;
    @Expose
    @SerializedName("RequestUrl")
    private String requestUrl;
    @Expose
    @SerializedName("ResponseBody")
    private String responseBody;
    @Expose
    @SerializedName("ResponseHeaders")
    private String responseHeaders;
    /**
     * Set to the same fixed string by both factories.
     */
    @Expose
    @SerializedName("SDKVersion")
    private String sDKVersion;
    @Expose
    @SerializedName("SessionId")
    private String sessionId;
    /**
     * Set by generateTestEvent but not by generateBaseEvent, and toString does not write it, so it
     * reaches output only through the annotated JSON mapping.
     */
    @Expose
    @SerializedName("SleepRecordId")
    private String sleepRecordId;
    @Expose
    @SerializedName("sourcelocation")
    private String sourcelocation;
    @Expose
    @SerializedName("UserId")
    private String userId;
    @Expose
    @SerializedName("UserTime")
    private String userTime;

    /**
     * Returns an event with only the app, device, locale and user fields set; message, level,
     * event, request and response fields stay null for the caller to fill. A failed lookup of the
     * app's own package does not propagate: it is logged and replaced by placeholders.
     */
    public static LogglyEvent generateBaseEvent(Context context, AppPreferences appPreferences) {
        LogglyEvent event = new LogglyEvent();
        try {
            // Flag 0 asks for no optional PackageInfo sections. Only versionName and versionCode
            // are read, and both are present without extra flags.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            event.setAppVersion(pInfo.versionName);
            event.setBuildNumber(String.valueOf(pInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // Logs and carries on, so one missing package entry does not stop the event from being
            // built. Both version fields then get fixed placeholder text instead of staying null.
            Logger.d(e);
            event.setAppVersion("Version NameUnknown");
            event.setBuildNumber("Build Number Unavailable");
        }
        // Platform, app name, environment and SDK version are constants repeated in
        // generateTestEvent. Change both factories together, or base and test events will
        // disagree.
        event.setPlatform("Android");
        event.setDeviceModel(Build.MODEL);
        event.setAppName("Drive");
        event.setEnvironment("https://api.service.example/");
        // Configuration.locale is the primary locale of the current resources. A device set to US
        // English yields the string en_US.
        Locale clientLocal = context.getResources().getConfiguration().locale;
        String clientLocalString = clientLocal.toString();
        event.setLang(clientLocalString);
        event.setSDKVersion("2.10.15");
        // User id and device name are read from AppPreferences once, at build time. A later change
        // to the preferences does not alter an event that has already been built.
        event.setUserId(appPreferences.getUserName());
        // RELEASE is the user-visible Android version string; together with Build.MODEL set above,
        // it describes the device the event came from.
        event.setOSVersion(Build.VERSION.RELEASE);
        event.setDeviceName(appPreferences.getLocale());
        return event;
    }

    /**
     * Builds the same fixed and device fields as generateBaseEvent, plus the literal TEST in the
     * session, message, event, level, request and similar fields. Unlike generateBaseEvent, it
     * declares NameNotFoundException, so a missing package entry aborts the call instead of using
     * placeholders.
     */
    public static LogglyEvent generateTestEvent(Context context, AppPreferences appPreferences)
            throws PackageManager.NameNotFoundException {
        LogglyEvent event = new LogglyEvent();
        // Looked up before any field is set, so if it throws, no partly filled event is returned.
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        event.setPlatform("Android");
        event.setAppVersion(pInfo.versionName);
        event.setDeviceModel(Build.MODEL);
        event.setAppName("Drive");
        event.setEnvironment("https://api.service.example/");
        Locale clientLocal = context.getResources().getConfiguration().locale;
        String clientLocalString = clientLocal.toString();
        event.setLang(clientLocalString);
        // responseBody and responseHeaders are never set in this method and stay null.
        event.setSessionId("TEST");
        event.setMessage("TEST");
        event.setEvent("TEST");
        event.setRawErrorText("TEST");
        event.setRequestHeaders("TEST");
        event.setSDKVersion("2.10.15");
        event.setRequestHeaders("TEST");
        event.setSourcelocation("TEST");
        event.setLevel("TEST");
        event.setRequestBody("TEST");
        event.setUserTime("TEST");
        event.setRequestBody("TEST");
        event.setRequestUrl("TEST");
        event.setSleepRecordId("TEST");
        event.setUserId(appPreferences.getUserName());
        event.setOSVersion(Build.VERSION.RELEASE);
        // Build number is set near the end here, from the same PackageInfo read at the top, rather
        // than next to appVersion as in generateBaseEvent.
        event.setBuildNumber(String.valueOf(pInfo.versionCode));
        event.setDeviceName(appPreferences.getLocale());
        return event;
    }

    /**
     * @return The appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @param appName The appName
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * @return The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * @param appVersion The appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The buildNumber
     */
    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * @param buildNumber The buildNumber
     */
    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * @return The deviceModel
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param deviceModel The deviceModel
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * @return The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName The deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @return The environment
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * @param environment The environment
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * @return The event
     */
    public String getEvent() {
        return event;
    }

    /**
     * @param event The event
     */
    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * @return The _id
     */
    public Integer getId() {
        // Named getId and setId although the field is _id.
        return _id;
    }

    /**
     * @param _id The _id
     */
    public void setId(Integer _id) {
        this._id = _id;
    }

    /**
     * @return The lang
     */
    public String getLang() {
        return lang;
    }

    /**
     * @param lang The lang
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * @return The level
     */
    public String getLevel() {
        return level;
    }

    /**
     * @param level The level
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The oSVersion
     */
    public String getOSVersion() {
        return oSVersion;
    }

    /**
     * @param oSVersion The oSVersion
     */
    public void setOSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    /**
     * @return The platform
     */
    public String getPlatform() {
        return platform;
    }

    /**
     * @param platform The platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * @return The rawErrorText
     */
    public String getRawErrorText() {
        return rawErrorText;
    }

    /**
     * @param rawErrorText The rawErrorText
     */
    public void setRawErrorText(String rawErrorText) {
        this.rawErrorText = rawErrorText;
    }

    /**
     * @return The requestBody
     */
    public String getRequestBody() {
        return requestBody;
    }

    /**
     * @param requestBody The requestBody
     */
    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * @return The requestHeaders
     */
    public String getRequestHeaders() {
        return requestHeaders;
    }

    /**
     * @param requestHeaders The requestHeaders
     */
    public void setRequestHeaders(String requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /**
     * @return The requestUrl
     */
    public String getRequestUrl() {
        return requestUrl;
    }

    /**
     * @param requestUrl The requestUrl
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /**
     * @return The responseBody
     */
    public String getResponseBody() {
        return responseBody;
    }

    /**
     * @param responseBody The responseBody
     */
    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * @return The responseHeaders
     */
    public String getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * @param responseHeaders The responseHeaders
     */
    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    /**
     * @return The sDKVersion
     */
    public String getSDKVersion() {
        return sDKVersion;
    }

    /**
     * @param sDKVersion The sDKVersion
     */
    public void setSDKVersion(String sDKVersion) {
        this.sDKVersion = sDKVersion;
    }

    /**
     * @return The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return The sleepRecordId
     */
    public String getSleepRecordId() {
        return sleepRecordId;
    }

    /**
     * @param sleepRecordId The sleepRecordId
     */
    public void setSleepRecordId(String sleepRecordId) {
        this.sleepRecordId = sleepRecordId;
    }

    /**
     * @return The sourcelocation
     */
    public String getSourcelocation() {
        return sourcelocation;
    }

    /**
     * @param sourcelocation The sourcelocation
     */
    public void setSourcelocation(String sourcelocation) {
        this.sourcelocation = sourcelocation;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userTime
     */
    public String getUserTime() {
        return userTime;
    }

    /**
     * @param userTime The userTime
     */
    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    /**
     * Produces JSON by hand rather than through the annotations, so its keys are camelCase field
     * names, such as appVersion rather than AppVersion, and sleepRecordId and _id are omitted.
     * addProperty stores a null value as JsonNull, so each listed key appears even when its field
     * is unset.
     */
    @Override
    public String toString() {
        // JsonObject keeps insertion order, so keys come out in the order of these calls, not in
        // field order.
        JsonObject json = new JsonObject();
        json.addProperty("platform", platform);
        json.addProperty("appVersion", appVersion);
        json.addProperty("deviceModel", deviceModel);
        json.addProperty("appName", appName);
        json.addProperty("environment", environment);
        json.addProperty("lang", lang);
        json.addProperty("sessionId", sessionId);
        json.addProperty("message", message);
        json.addProperty("event", event);
        json.addProperty("rawErrorText", rawErrorText);
        json.addProperty("responseHeaders", responseHeaders);
        json.addProperty("sDKVersion", sDKVersion);
        json.addProperty("requestHeaders", requestHeaders);
        json.addProperty("sourcelocation", sourcelocation);
        json.addProperty("level", level);
        json.addProperty("requestBody", requestBody);
        json.addProperty("userTime", userTime);
        json.addProperty("responseBody", responseBody);
        json.addProperty("requestUrl", requestUrl);
        json.addProperty("userId", userId);
        json.addProperty("oSVersion", oSVersion);
        json.addProperty("deviceName", deviceName);
        json.addProperty("buildNumber", buildNumber);
        // Returns compact single-line JSON with no pretty-printing.
        return json.toString();
    }
}
