/*
 * Snapshot of a recording session: its status, a message and whether data is available. Only
 * status and message have setters, so dataAvailable is fixed once constructed.
 */
package com.dorvedor.drive.common;

public class SessionState {

    public enum Status {
        INACTIVE(-1),
        STARTED(0),
        STOPPED_BY_USER(1),
        STOPPED_BY_SYSTEM(2),
        STARTED_DEMO(3),
        AUTO_PAUSED(4),
        STOPPED_BY_HARDWARE_ISSUE(5),
        STOPPED_BY_AUDIO_FOCUS_LOST(6),
        STOPPED_BY_MAX_TIME_EXPIRED(7),
        STOPPED_BY_INTERFERENCE_ISSUE(8);

        /**
         * As in SessionError, the int is not stored; ordinal() puts INACTIVE at 0 even though its
         * listed value is -1.
         */
        Status(int i) {
        }
    }

    public Status status;
    public String message;
    public boolean dataAvailable;

    public SessionState(Status status, String message, boolean dataAvailable) {
        this.status = status;
        this.message = message;
        this.dataAvailable = dataAvailable;
    }
    public String getMessage() {
        return message;
    }

    public Status getStatus() {
        return status;
    }
    public boolean isDataAvailable() {
        return dataAvailable;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // A null status throws NullPointerException here, while a null message prints as "null".
        return String.format("{\nstatus:%s, \nmessage:%s, \ndataAvailable:%s \n}", status.name(), message, dataAvailable);
    }
}
