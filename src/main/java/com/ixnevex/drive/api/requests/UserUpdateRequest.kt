/*
 * Builds the JSON body for a user update, nesting the optional first and last names inside a
 * "Data" object.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

data class UserUpdateRequest(
    @Exposed
    @JsonField("Data")
    var data: Data
) {
    data class Data(
        @Exposed
        @JsonField("FirstName")
        var firstName: String? = null,
        @Exposed
        @JsonField("LastName")
        var lastName: String? = null
    )
}
