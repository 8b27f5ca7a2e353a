/*
 * Receives a list of Nugget rows under the Result key together with a StatusCode. It also offers a
 * JSON dump for logging and Parcel helpers that write the same two values.
 */
package com.ixnevex.drive.api.responses;

import android.os.Parcel;

import com.google.gson.Gson;
import com.ixnevex.drive.persistence.tables.Nugget;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriveNuggetResponse {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private List<Nugget> mNuggets = null;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<Nugget> getNuggets() {
        return mNuggets;
    }

    public void setNuggets(List<Nugget> mNuggets) {
        this.mNuggets = mNuggets;
    }

    @Override
    public String toString() {
        // A plain Gson ignores @SerializedName, so this output uses Java names such as mNuggets rather
        // than "Result".
        return new Gson().toJson(this);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes statusCode boxed, then the list, so any reader must take them back in that order.
     * writeList needs each Nugget to be a type Parcel can write, and the flags argument is not
     * used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeList(mNuggets);
    }
}
