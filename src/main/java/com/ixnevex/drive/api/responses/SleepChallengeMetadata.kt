/*
 * Carries one sleep challenge's code, title, description, image URL and feature codes, and lets
 * Android pass it between components by flattening it into a Parcel and rebuilding it from one.
 */
package com.ixnevex.drive.api.responses

import android.os.Parcel
import android.os.Parcelable

data class SleepChallengeMetadata(val code: String = "",
                                  val title: String = "",
                                  val description: String = "",
                                  val imageUrl: String = "",
                                  val featureCodes: List<String>? = listOf()
                                 ) :
    Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Writes the four strings, then the list; createFromParcel reads them back in this same order,
    // so changing the order on either side shifts every field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(title)
        out.writeString(description)
        out.writeString(imageUrl)
        out.writeStringList(featureCodes)
    }



    companion object CREATOR : Parcelable.Creator<SleepChallengeMetadata> {
        override fun createFromParcel(parcel: Parcel): SleepChallengeMetadata {
            // Each !! throws a NullPointerException if a null string was read; only featureCodes
            // may come back null.
            return SleepChallengeMetadata(
                    code = parcel.readString()!!,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    featureCodes = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SleepChallengeMetadata?>
        {
            return arrayOfNulls(size)
        }
    }
}
