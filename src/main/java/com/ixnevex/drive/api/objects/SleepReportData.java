/*
 * Describes a report request as a UTC time range, an email-copy flag and a report type, all held
 * as strings and serialized under keys that match the capitalized field names.
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SleepReportData {

    @Expose
    @SerializedName("UtcFromDateTime")
    private String UtcFromDateTime;
    @Expose
    @SerializedName("UtcToDateTime")
    private String UtcToDateTime;
    /**
     * Held as a String rather than a boolean, so it is written as a quoted JSON string containing
     * whatever text the caller passes.
     */
    @Expose
    @SerializedName("EmailCopyIsRequested")
    private String EmailCopyIsRequested;
    @Expose
    @SerializedName("ReportType")
    private String ReportType;


    /**
     * The parameters share the field names, so the this. prefix is required; without it each
     * assignment would set the parameter to itself and leave the field null. No value is parsed or
     * checked.
     */
    public SleepReportData(String UtcFromDateTime, String UtcToDateTime, String EmailCopyIsRequested ,
                           String ReportType) {
        this.UtcFromDateTime = UtcFromDateTime;
        this.UtcToDateTime = UtcToDateTime;
        this.EmailCopyIsRequested = EmailCopyIsRequested;
        this.ReportType = ReportType;
    }

    public String getEmailCopyIsRequested() {
        return EmailCopyIsRequested;
    }

    public String getReportType() {
        return ReportType;
    }

    public String getUtcFromDateTime() {
        return UtcFromDateTime;
    }

    public String getUtcToDateTime() {
        return UtcToDateTime;
    }

    public void setEmailCopyIsRequested(String emailCopyIsRequested) {
        EmailCopyIsRequested = emailCopyIsRequested;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public void setUtcFromDateTime(String utcFromDateTime) {
        UtcFromDateTime = utcFromDateTime;
    }

    public void setUtcToDateTime(String utcToDateTime) {
        UtcToDateTime = utcToDateTime;
    }
}
