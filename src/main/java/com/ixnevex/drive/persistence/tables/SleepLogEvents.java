package com.ixnevex.drive.persistence.tables;

/**
 * Holds one logged message per entry. No field here maps to JSON.
 */
public class SleepLogEvents {
    /**
     * Boxed Long, so it is null until set, and unboxing it to long then throws
     * NullPointerException.
     */
    private Long recordId;
    private int entryNumber;
    /**
     * Kept as text. No format is checked here.
     */
    private String timeStamp;
    private String message;

    /**
     * @return the entryNumber
     */
    public int getEntryNumber() {
        return entryNumber;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return the recordId
     */
    public Long getRecordId() {
        return recordId;
    }

    /**
     * @return the timeStamp
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * @param entryNumber the entryNumber to set
     */
    public void setEntryNumber(int entryNumber) {
        this.entryNumber = entryNumber;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param recordId the recordId to set
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    /**
     * @param timeStamp the timeStamp to set
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
