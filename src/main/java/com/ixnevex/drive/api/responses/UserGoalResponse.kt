/*
 * Holds a reply's StatusCode and a single GoalData under Result, mapped by Gson; statusCode
 * defaults to 0 and result to null.
 */
package com.ixnevex.drive.api.responses

import com.ixnevex.drive.api.objects.GoalData
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class UserGoalResponse(

    @field:a_2
    @field:c_2("StatusCode")
    var statusCode: Int = 0,

    @field:a_2
    @field:c_2("Result")
    var result: GoalData? = null

)
