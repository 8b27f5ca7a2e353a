/*
 * Maps a questionnaire reply to a status code and a QuestionnaireQuestion list; a missing Result
 * key leaves that list empty.
 */
package com.ixnevex.drive.api.responses

import com.ixnevex.drive.persistence.tables.QuestionnaireQuestion
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class QuestionnaireQuestionsResponse (

    @Expose
    @JsonField("StatusCode")
    var statusCode: Int = 0,

    @Expose
    @JsonField("Result")
    var result: List<QuestionnaireQuestion> = emptyList()
)
