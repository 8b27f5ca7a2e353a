package com.ixnevex.drive.api.objects

import md.Exported
import md.JsonField

/**
 * goalId defaults to null, so GoalData() holds no goal id.
 */
data class GoalData(@Exported @JsonField("GoalId") var goalId: Int?=null)
