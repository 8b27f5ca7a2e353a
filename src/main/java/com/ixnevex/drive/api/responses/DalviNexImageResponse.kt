/*
 * Reads an image reply made of a status code plus an image id, URL and creation string.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

data class DalviNexImageResponse(
    @Exposed
    @JsonField("StatusCode")
    var statusCode: Int = 0,

    @Exposed
    @JsonField("Result")
    val result: Result = Result()
) {
    data class Result(
        @Exposed
        @JsonField("DreamImageId")
        var dreamImageId: String = "",

        @Exposed
        @JsonField("ImageUrl")
        var imageUrl: String = "",

        @Exposed
        @JsonField("Created")
        var created: String = "",
        var code: Int? = null
    )
}
