/*
 * Holds a Code and a nullable Name, mapped to JSON keys by Gson.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Feature (
  @Expose @SerializedName("Code") var code: String = "",
  @Expose @SerializedName("Name") var name: String? = null
) {
 }
