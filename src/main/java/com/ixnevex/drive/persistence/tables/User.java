package com.ixnevex.drive.persistence.tables;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile fields map to JSON keys. userUid has no annotations and is only set locally through
 * setUserUid.
 */
public class User {
    @Expose
    @SerializedName("EmailAddress")
    private String emailAddress;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("LastDevice")
    private String lastDevice;
    @Expose
    @SerializedName("LastName")
    private String lastName;

    /**
     * An int, so an unset uid reads as 0, not null.
     */
    private int userUid;

    /**
     * @return the emailAddress
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * @return the lastDevice
     */
    public String getLastDevice() {
        return lastDevice;
    }

    /**
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @return the userUid
     */
    public int getUserUid() {
        return userUid;
    }

    /**
     * @param emailAddress the emailAddress to set
     */
    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * @param firstName the firstName to set
     */
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * @param lastDevice the lastDevice to set
     */
    public void setLastDevice(final String lastDevice) {
        this.lastDevice = lastDevice;
    }

    /**
     * @param lastName the lastName to set
     */
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    /**
     * @param uid the userUid to set
     */
    public void setUserUid(final int uid) {
        // Unlike the other setters, the parameter is named uid, so no this. prefix is needed.
        userUid = uid;
    }
}
