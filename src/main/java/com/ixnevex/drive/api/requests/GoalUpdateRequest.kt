/*
 * Request body that sends a GoalData under the Data key; data defaults to null.
 */
package com.ixnevex.drive.api.requests

import com.ixnevex.drive.api.objects.GoalData
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class GoalUpdateRequest(@field:a_2 @field:c_2("Data") var data: GoalData? = null)
