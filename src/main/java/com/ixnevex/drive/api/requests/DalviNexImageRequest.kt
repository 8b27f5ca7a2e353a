/*
 * Builds a request body whose JSON nests a single Description string inside a top-level Data
 * object.
 */
package com.ixnevex.drive.api.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class DalviNexImageRequest(
    @field:a_2 @field:c_2("Data") var data: Data
) {
    data class Data(
        @field:a_2 @field:c_2("Description") var description: String
    )
}
