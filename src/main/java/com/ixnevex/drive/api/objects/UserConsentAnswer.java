package com.ixnevex.drive.api.objects;

import md.a_2;
import md.c_2;

/**
 * Consent answer for one question. The Boolean is boxed, so it can be null as well as true or
 * false.
 */
public class UserConsentAnswer {

    @a_2
    @c_2("QuestionId")
    private Integer questionId;
    @a_2
    @c_2("IsConsentReceived")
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
