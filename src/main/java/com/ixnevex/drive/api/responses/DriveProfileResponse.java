/*
 * Wraps a single Profile returned under Result with its StatusCode, and can write both values to a
 * Parcel.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;

import com.ixnevex.drive.persistence.tables.Profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveProfileResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private Profile result;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Profile getResult() {
        return result;
    }

    public void setResult(Profile result) {
        this.result = result;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Order is statusCode, then result. writeValue accepts a null result but throws for a Profile
     * type Parcel cannot write, and the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeValue(result);
    }
}
