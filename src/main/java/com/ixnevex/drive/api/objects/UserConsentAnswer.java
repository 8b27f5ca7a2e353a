/*
 * Records whether consent was received for one question, serialized under "QuestionId" and
 * "IsConsentReceived".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserConsentAnswer {

    @Expose
    @SerializedName("QuestionId")
    private Integer questionId;
    /**
     * A boxed Boolean, so it can be true, false or null; a default Gson drops a null from its
     * output rather than sending false.
     */
    @Expose
    @SerializedName("IsConsentReceived")
    private Boolean isConsentReceived;

    public UserConsentAnswer (Integer questionId, Boolean isConsentReceived) {
        this.questionId = questionId;
        this.isConsentReceived = isConsentReceived;
    }

    /**
     *
     * @return
     *     The isConsentReceived
     */
    public Boolean getConsentReceived() {
        // Gson reads the field directly, so this getter's name has no effect on the JSON key;
        // callers that unbox the result must handle null.
        return isConsentReceived;
    }

    /**
     *
     * @return
     *     The questionId
     */
    public Integer getQuestionId() {
        return questionId;
    }

    /**
     *
     * @param isConsentReceived
     *     The isConsentReceived
     */
    public void setConsentReceived(Boolean isConsentReceived) {
        this.isConsentReceived = isConsentReceived;
    }

    /**
     *
     * @param questionId
     *     The questionId
     */
    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

}
