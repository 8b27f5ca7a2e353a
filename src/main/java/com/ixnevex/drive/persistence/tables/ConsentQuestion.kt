package com.ixnevex.drive.persistence.tables

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsentQuestion (
        // Because these fields will be serialized/deserialized with gson, we use this notation to set custom name for the field.
  @Expose @SerializedName("QuestionId") var questionId: Int = 0,
  @Expose @SerializedName("Text") var text: String = "",
  @Expose @SerializedName("IsOptOut") var optOut: Boolean = false,
  @Expose @SerializedName("IsRequired") var required: Boolean = false,
  var userAnswer: Boolean = false,
) {
  override fun toString(): String {
    return Gson().toJson(this)
  }

//_______________ -> override fun toString (to see set object as json)
}
