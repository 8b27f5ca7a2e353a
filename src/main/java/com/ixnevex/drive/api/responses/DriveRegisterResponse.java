/*
 * Carries a StatusCode and a RegisterResponse Result read by Gson, and implements Parcelable so
 * the object can pass between Android components. writeToParcel and the Parcel constructor form a
 * pair: the constructor reads the two values back in the order they were written, and CREATOR is
 * the hook Android uses to call that constructor.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveRegisterResponse implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<DriveRegisterResponse> CREATOR = new Creator<DriveRegisterResponse>() {
        @Override
        public DriveRegisterResponse createFromParcel(Parcel parcel) {
            return new DriveRegisterResponse(parcel);
        }

        @Override
        public DriveRegisterResponse[] newArray(int size) {
            return new DriveRegisterResponse[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes: statusCode, then result. The status comes back
     * boxed as an Integer and is unboxed into the int field.
     */
    protected DriveRegisterResponse(Parcel in) {
        statusCode = (Integer) in.readValue(int.class.getClassLoader());
        result = (RegisterResponse) in.readValue(RegisterResponse.class.getClassLoader());
    }

    /**
     * Gson and plain callers use this no-argument constructor, and the fields stay 0 and null
     * until they are set.
     */
    public DriveRegisterResponse() {
    }

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private RegisterResponse result;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public RegisterResponse getResult() {
        return result;
    }

    public void setResult(RegisterResponse result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeValue(result);
    }
}
