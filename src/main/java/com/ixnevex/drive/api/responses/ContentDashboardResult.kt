/*
 * Reads a dashboard reply holding a status code and an optional Posts object under "Result".
 */
package com.ixnevex.drive.api.responses

import com.ixnevex.drive.api.objects.Posts
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonField

data class ContentDashboardResult (
    @Exposed
    @JsonField("StatusCode")
    var statusCode: Int = 0,
    @Exposed
    @JsonField("Result")
    val result: Result = Result()
) {
    data class Result(
        @Exposed
        @JsonField("Posts")
        val posts: Posts? = null
    )
}
