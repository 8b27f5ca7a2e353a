/*
 * Holds a Url and Description pair that Gson maps under those exposed keys.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Dream (
        @Expose @SerializedName("Url") var url: String = "",
        @Expose @SerializedName("Description") var description: String = ""
) {

}
