package com.ixnevex.drive.api.requests

import md.a_2
import md.c_2

/**
 * The description is wrapped in a nested Data object and has no default.
 */
data class DalviNexImageRequest(
    @field:a_2 @field:c_2("Data") var data: Data
) {
    data class Data(
        @field:a_2 @field:c_2("Description") var description: String
    )
}
