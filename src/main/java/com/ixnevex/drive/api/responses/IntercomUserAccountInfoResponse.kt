/*
 * Maps a JSON account reply onto Kotlin objects through Gson field annotations: a status code
 * wraps a Result with user id, security token, email and registration date.
 */
package com.ixnevex.drive.api.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class IntercomUserAccountInfoResponse(
    @field:c_2("StatusCode") @field:a_2 var statusCode: Int = 0,
    @field:c_2("Result") @field:a_2 val result: Result = Result()
) {

    /**
     * Every parameter has a default, so keys missing from the JSON leave empty strings.
     */
    data class Result(
        @field:c_2("UserId") @field:a_2 var userId: String = "",
        @field:c_2("SecurityToken") @field:a_2 var securityToken: String = "",
        @field:c_2("Email") @field:a_2 var email: String = "",
        @field:c_2("RegistrationDate") @field:a_2 var registrationDate: String = ""
    )

}
