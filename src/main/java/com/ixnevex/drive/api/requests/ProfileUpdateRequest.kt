/*
 * Sends a Profile under the Data key and lets the request travel between Android components as a
 * Parcelable holding that one value.
 */
package com.ixnevex.drive.api.requests

import android.os.Parcel
import android.os.Parcelable
import com.ixnevex.drive.persistence.tables.Profile
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class ProfileUpdateRequest(
    @field:a_2 @field:c_2("Data") var data: Profile?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes data alone, possibly null; createFromParcel reads it back as the single value.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeValue(data)
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProfileUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ProfileUpdateRequest {
            return ProfileUpdateRequest(parcel.readValue(
                ProfileUpdateRequest::class.java.classLoader) as Profile?)
        }

        override fun newArray(size: Int): Array<ProfileUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }

}
