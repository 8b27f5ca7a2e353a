/*
 * Builds a body {"Data":{"RecordId":…,"PreSleepQuestions":[…]}} in which each entry gives a
 * question id, an answer value, an answer id and an optional question code. The outer holder
 * starts with an empty nested Data, so callers can fill it through getData() without creating one.
 */
package com.ixnevex.drive.api.requests;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePresleepQuestionsRequest {

    @Expose
    @SerializedName("Data")
    private Data data = new Data();

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A static nested class that shadows the package's Data type inside this file; it does not
     * extend that class.
     */
    public static class Data {
        @SerializedName("RecordId")
        private long recordId;

        /**
         * Null until set, and a default Gson then omits the key.
         */
        @SerializedName("PreSleepQuestions")
        private List<PreSleepQuestionsInternal> preSleepQuestions;

        public List<PreSleepQuestionsInternal> getPreSleepQuestions() {
            return preSleepQuestions;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setPreSleepQuestions(List<PreSleepQuestionsInternal> preSleepQuestions) {
            this.preSleepQuestions = preSleepQuestions;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public static class PreSleepQuestionsInternal {

            @SerializedName("QuestionId")
            private int questionId;

            @SerializedName("AnswerValue")
            private int answerValue;

            @SerializedName("AnswerId")
            private int answerId;

            /**
             * Boxed, so it may be null or absent, while the three int fields default to 0 when
             * unset.
             */
            @SerializedName("QuestionCode")
            private Integer questionCode;

            public int getAnswerId() {
                return answerId;
            }

            public int getAnswerValue() {
                return answerValue;
            }

            public Integer getQuestionCode() {
                return questionCode;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public void setAnswerValue(int answerValue) {
                this.answerValue = answerValue;
            }

            public void setQuestionCode(Integer questionCode) {
                this.questionCode = questionCode;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }
        }
    }
}
