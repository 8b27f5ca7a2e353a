package com.ixnevex.drive.persistence.tables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Dependencies : Parcelable {
  var dependencyId : Int = 0
  // what sex the dependency is
  @Expose
  @SerializedName("Gender")
  var gender: String? = null

  @Expose
  @SerializedName("DOB")
  var dob: List<DOB>? = null

  // List of all questions that are asked for dependency.
  @Expose
  @SerializedName("Questions")
  var questions: List<DependencyQuestion>? = null

  override fun describeContents(): Int {
    return 0
  }

  // Only a marker value is written; the fields are not carried through the parcel.
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object CREATOR : Parcelable.Creator<Dependencies> {
    override fun createFromParcel(parcel: Parcel): Dependencies {
      // Reads back the single marker int so the parcel position matches what writeToParcel wrote;
      // every unparcelled copy has default, empty fields.
      parcel.readInt()
      return Dependencies()
    }

    override fun newArray(size: Int): Array<Dependencies?> {
      return arrayOfNulls(size)
    }
  }
}
