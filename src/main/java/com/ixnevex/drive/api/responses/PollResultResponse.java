/*
 * Models the tally of a poll. Result carries a PollId, a Status string and an Answers list. Each
 * answer holds its AnswerId, a Count and a list of per-attribute entries, and each attribute entry
 * holds an id, a Count, a float Value and an IsTopValue flag. Gson fills the tree from the top
 * down through the Result and list fields, and every list starts null and stays null when its key
 * is absent.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollResultResponse {

    @Expose
    @SerializedName("Result")
    private Result result;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public Result getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // Gson writes Java field names such as pollResultAnswers, not the @SerializedName keys.
        return new Gson().toJson(this);
    }

    /**
     * One answer's tally; being static, it can be built by Gson or callers without an enclosing
     * PollResultResponse.
     */
    public static class PollResultAnswer {

        @Expose
        @SerializedName("AnswerId")
        private int answerId;
        @Expose
        @SerializedName("Count")
        private int count;
        /**
         * Null when the Attributes key is missing; an empty array yields an empty list.
         */
        @Expose
        @SerializedName("Attributes")
        private List<PollResultAnswerAttribute> pollResultAnswerAttributes = null;

        public int getAnswerId() {
            return answerId;
        }

        public int getCount() {
            return count;
        }

        public List<PollResultAnswerAttribute> getPollResultAnswerAttributes() {
            return pollResultAnswerAttributes;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPollResultAnswerAttributes(List<PollResultAnswerAttribute> pollResultAnswerAttributes) {
            this.pollResultAnswerAttributes = pollResultAnswerAttributes;
        }
    }

    /**
     * Unlike the other nested classes this one is not static, so each instance is tied to an
     * enclosing PollResultResponse, and creating one in code takes the form outer.new Result().
     */
    public class Result {

        @Expose
        @SerializedName("PollId")
        private int pollId;
        /**
         * Kept as the raw string Gson receives; nothing here checks it against a fixed set of
         * values.
         */
        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("Answers")
        private List<PollResultAnswer> pollResultAnswers = null;

        public int getPollId() {
            return pollId;
        }

        public List<PollResultAnswer> getPollResultAnswers() {
            return pollResultAnswers;
        }

        public String getStatus() {
            return status;
        }

        public void setPollId(int pollId) {
            this.pollId = pollId;
        }

        public void setPollResultAnswers(List<PollResultAnswer> pollResultAnswers) {
            this.pollResultAnswers = pollResultAnswers;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Per-attribute breakdown of one answer's count.
     */
    public static class PollResultAnswerAttribute {

        /**
         * The JSON key is AttributeId, yet the field and its accessors use the answerId name, so
         * getAnswerId here returns the attribute's id, not the parent answer's.
         */
        @Expose
        @SerializedName("AttributeId")
        private int answerId;
        @Expose
        @SerializedName("Count")
        private int count;
        /**
         * Gson reads IsTopValue into this field, while the accessors use the bean-style names
         * isTopValue and setTopValue.
         */
        @Expose
        @SerializedName("IsTopValue")
        private boolean isTopValue;
        /**
         * Parsed as a 32-bit float, so a value such as 0.1 comes back as the nearest float, about
         * 0.100000001.
         */
        @Expose
        @SerializedName("Value")
        private float value;

        public int getAnswerId() {
            return answerId;
        }

        public int getCount() {
            return count;
        }

        public float getValue() {
            return value;
        }

        public boolean isTopValue() {
            return isTopValue;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTopValue(boolean topValue) {
            isTopValue = topValue;
        }

        public void setValue(float value) {
            this.value = value;
        }
    }
}
