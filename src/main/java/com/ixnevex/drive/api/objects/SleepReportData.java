package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

/**
 * Fields start with a capital letter. Java is case-sensitive, so each setter's lowercase parameter
 * is a separate name and assigns the field without this.
 */
public class SleepReportData {

    @a_2
    @c_2("UtcFromDateTime")
    private String UtcFromDateTime;
    @a_2
    @c_2("UtcToDateTime")
    private String UtcToDateTime;
    /**
     * Carried as a String, not a Boolean, and passed through unchecked.
     */
    @a_2
    @c_2("EmailCopyIsRequested")
    private String EmailCopyIsRequested;
    @a_2
    @c_2("ReportType")
    private String ReportType;


    /**
     * Here the parameters share the field names, so this is needed; without it each line would
     * assign a parameter to itself.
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
