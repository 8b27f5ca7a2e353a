/*
 * Holds one question record that Gson fills from JSON keys such as "AnswerType", "Answers" and
 * "Dependencies", with nested Answers and Dependencies objects. Parcelling goes through the nested
 * Creator, published as CREATOR. writeToParcel and createFromParcel pass only a single int between
 * them, so a parcel round trip gives back a Questions whose fields all hold their defaults.
 */
package com.ixnevex.drive.persistence.tables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

class Questions : Parcelable {
    @SerializedName("AnswerType")
    @Expose
    var answerType: String? = null

    /**
     * Unlike the other fields, this one carries no SerializedName or Expose annotation, so its
     * JSON mapping depends on the Gson configuration in use.
     */
    var questionId: Int = 0


    @SerializedName("Answers")
    @Expose
    var answers: List<Answers>? = null

    @SerializedName("Dependencies")
    @Expose
    var dependencies: Dependencies? = null

    @SerializedName("DisplayText")
    @Expose
    var displayText: String? = null

    @SerializedName("Id")
    @Expose
    var id: Int = 0

    @SerializedName("IsRequired")
    @Expose
    var isRequired: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Questions(questionId=$questionId, id=$id, displayText=$displayText, isRequired=$isRequired, answerType=$answerType, answers=$answers, dependencies=$dependencies)"
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only a marker value is parcelled; no field state is written
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            // Reading the marker moves the parcel position past exactly the one int that
            // writeToParcel wrote.
            parcel.readInt()
            return Questions()
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Questions> = Creator()
    }
}
