/*
 * Carries an optional goal identifier under the JSON key GoalId, null by default.
 */
package com.ixnevex.drive.api.objects

import com.google.gson.annotations.Expose as Exported
import com.google.gson.annotations.SerializedName as JsonField

data class GoalData(@Exported @JsonField("GoalId") var goalId: Int?=null)
