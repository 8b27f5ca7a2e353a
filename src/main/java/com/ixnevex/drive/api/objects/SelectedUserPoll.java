/*
 * Records one poll answer as a poll id and the chosen answer option id, serialized under "PollId"
 * and "AnswerOptionId".
 */
package com.ixnevex.drive.api.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedUserPoll {

    @Expose
    @SerializedName("PollId")
    private Integer pollId;
    @Expose
    @SerializedName("AnswerOptionId")
    private Integer answerOptionId;

    /**
     * Both arguments are boxed Integers stored as given, so null is accepted here; a default Gson
     * drops null fields, so such an answer would be sent without that key.
     */
    public SelectedUserPoll (Integer pollId, Integer answerOptionId) {
        this.pollId = pollId;
        this.answerOptionId = answerOptionId;
    }

    /**
     *
     * @return
     *     The AnswerOptionId
     */
    public Integer getAnswerOptionId() {
        return answerOptionId;
    }

    /**
     *
     * @return
     *     The PollId
     */
    public Integer getPollId() {
        return pollId;
    }

    /**
     *
     * @param answerOptionId
     *     The AnswerOptionId
     */
    public void setAnswerOptionId(Integer answerOptionId) {
        this.answerOptionId = answerOptionId;
    }

    /**
     *
     * @param pollId
     *     The PollId
     */
    public void setPollId(Integer pollId) {
        this.pollId = pollId;
    }

}
