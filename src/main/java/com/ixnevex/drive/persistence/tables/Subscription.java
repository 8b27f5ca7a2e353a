package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field maps to a JSON key. Only appStoreTransactionToken starts as empty text; the other
 * Strings start null and price starts at 0. No toString is defined, so logging shows the default
 * Object form.
 */
public class Subscription {
    @SerializedName("Plan")
    @Expose
    private Plan plan;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ReasonOfTermination")
    @Expose
    private String reasonOfTermination;
    @SerializedName("AppStoreName")
    @Expose
    private String appStoreName;
    @SerializedName("AppStoreReceipt")
    @Expose
    private String appStoreReceipt;
    /**
     * Start and end dates stay as text. Nothing here parses or orders them.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    /**
     * Starts as empty text, so a fresh instance returns "" here instead of null.
     */
    @SerializedName("AppStoreTransactionToken")
    @Expose
    private String appStoreTransactionToken = "";
    /**
     * Stored as a float, so fractional prices carry binary rounding. Compare them with a tolerance
     * rather than ==.
     */
    @SerializedName("Price")
    @Expose
    private float price;

    /**
     * @return the appStoreName
     */
    public String getAppStoreName() {
        return appStoreName;
    }

    /**
     * @return the appStoreReceipt
     */
    public String getAppStoreReceipt() {
        return appStoreReceipt;
    }

    /**
     * @return the appStoreTransactionToken
     */
    public String getAppStoreTransactionToken() {
        return appStoreTransactionToken;
    }

    /**
     * @return the endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @return the plan
     */
    public Plan getPlan() {
        return plan;
    }

    /**
     * @return the price
     */
    public float getPrice() {
        return price;
    }

    /**
     * @return the reasonOfTermination
     */
    public String getReasonOfTermination() {
        return reasonOfTermination;
    }

    /**
     * @return the startDate
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param appStoreName the appStoreName to set
     */
    public void setAppStoreName(String appStoreName) {
        this.appStoreName = appStoreName;
    }

    /**
     * @param appStoreReceipt the appStoreReceipt to set
     */
    public void setAppStoreReceipt(String appStoreReceipt) {
        this.appStoreReceipt = appStoreReceipt;
    }

    /**
     * @param appStoreTransactionToken the appStoreTransactionToken to set
     */
    public void setAppStoreTransactionToken(String appStoreTransactionToken) {
        this.appStoreTransactionToken = appStoreTransactionToken;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @param plan the plan to set
     */
    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * @param reasonOfTermination the reasonOfTermination to set
     */
    public void setReasonOfTermination(String reasonOfTermination) {
        this.reasonOfTermination = reasonOfTermination;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
