/*
 * Holds one answer option for a questionnaire, mapped by Gson, with a display text and an integer
 * value that defaults to -1.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionnaireAnswer (
    @SerializedName("Id")
    @Expose
    var id: Int,
    @SerializedName("DisplayText")
    @Expose
    var displayText: String = "",
    @SerializedName("Value")
    @Expose
    var value: Int = -1
)
