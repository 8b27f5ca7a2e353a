/*
 * Holds one questionnaire question for Gson mapping, with its display and explanation texts, an
 * answer type string and its QuestionnaireAnswer options, which default to an empty list.
 */
package com.ixnevex.drive.persistence.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuestionnaireQuestion (
    @SerializedName("Id")
    @Expose
    var id: Int = 0,
    @SerializedName("DisplayText")
    @Expose
    var displayText: String = "",
    @SerializedName("ExplanationText")
    @Expose
    var explanationText: String? = "",
    @SerializedName("IsRequired")
    @Expose
    var isRequired: Boolean? = null,
    @SerializedName("AnswerType")
    @Expose
    var answerType: String = "",
    @SerializedName("Answers")
    @Expose
    var answers: List<QuestionnaireAnswer> = emptyList()
)
