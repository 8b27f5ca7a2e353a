package com.ixnevex.drive.persistence.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class represents the entity object of the table named "PreSleepDisplayAnswers" in Driver Database
 *
 * @property answerId Add the id and make them as primary key and autoGenerate
 * @property id Id of the entity object
 * @property displayText Text shown for the answer
 * @property value Value of the preSleep Question
 * @property isSelected Boolean value if it is selected
 * @constructor Default constructor required by Room
 */
@Entity(tableName = "PreSleepDisplayAnswers")
class Answers() :Parcelable{
    /**
     * Because autoGenerate is set, Room treats an answerId of 0 as unset and assigns a new key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    var answerId: Int = 0

    /**
     * The JSON key "Id" maps to id, which is a separate field from the Room key answerId.
     */
    @Expose
    @SerializedName("Id")
    var id: Int = 0

    @Expose
    @SerializedName("DisplayText")
    var displayText: String? = null

    @Expose
    @SerializedName("Value")
    var value:Int = 0


    var isSelected:Boolean = false


    override fun toString(): String {
        return "Answers(answerId=$answerId, id=$id, displayText=$displayText, value=$value, isSelected=$isSelected)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Exactly one int is written, so createFromParcel must read exactly one int to stay
        // aligned.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<Answers> {
        override fun createFromParcel(parcel: Parcel): Answers {
            // This read consumes the single int written by writeToParcel, and the returned Answers
            // keeps its default values.
            parcel.readInt()
            return Answers()
        }

        override fun newArray(size: Int): Array<Answers?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Static field Android looks up by name when unparcelling
        @JvmField
        val CREATOR: Parcelable.Creator<Answers> = Creator()
    }
}
