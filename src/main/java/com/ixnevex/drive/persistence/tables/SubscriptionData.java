package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionData {
    /**
     * Local flag with no JSON annotations, set only through setUploaded.
     */
    private boolean uploaded;
    @SerializedName("AppStorePlanToken")
    @Expose
    private String appStorePlanToken;
    @SerializedName("AppStoreUserToken")
    @Expose
    private String appStoreUserToken = "";


    /**
     * @return the appStorePlanToken
     */
    public String getAppStorePlanToken() {
        return appStorePlanToken;
    }

    /**
     * @return the appStoreUserToken
     */
    public String getAppStoreUserToken() {
        return appStoreUserToken;
    }

    /**
     * @return the uploaded
     */
    public boolean isUploaded() {
        return uploaded;
    }

    /**
     * @param appStorePlanToken the appStorePlanToken to set
     */
    public void setAppStorePlanToken(String appStorePlanToken) {
        this.appStorePlanToken = appStorePlanToken;
    }

    /**
     * @param appStoreUserToken the appStoreUserToken to set
     */
    public void setAppStoreUserToken(String appStoreUserToken) {
        this.appStoreUserToken = appStoreUserToken;
    }

    /**
     * @param uploaded the uploaded to set
     */
    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
