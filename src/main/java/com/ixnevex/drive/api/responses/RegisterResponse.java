/*
 * Holds two identifiers returned on registration and lets them pass between Android components as
 * a Parcelable. writeToParcel writes both values, and the protected constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse implements Parcelable {

    @Expose
    @SerializedName(value = "SleepScoreUserId")
    private String sleepScoreUserId;

    @Expose
    @SerializedName(value = "RSTKey")
    private final String rSTKey;

    /**
     * The reads must follow the write order in writeToParcel; swapping them would put each value
     * into the other's field. readValue brings back a null that writeValue wrote.
     */
    protected RegisterResponse(Parcel in) {
        sleepScoreUserId = (String) in.readValue(String.class.getClassLoader());
        rSTKey = (String) in.readValue(String.class.getClassLoader());
    }

    public String getSleepScoreUserId() {
        return sleepScoreUserId;
    }

    public void setSleepScoreUserId(String sleepScoreUserId) {
        this.sleepScoreUserId = sleepScoreUserId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sleepScoreUserId);
        dest.writeValue(rSTKey);
    }

    public static final Parcelable.Creator<RegisterResponse> CREATOR = new Parcelable.Creator<RegisterResponse>() {
        @Override
        public RegisterResponse createFromParcel(Parcel in) {
            return new RegisterResponse(in);
        }

        @Override
        public RegisterResponse[] newArray(int size) {
            return new RegisterResponse[size];
        }
    };
}
