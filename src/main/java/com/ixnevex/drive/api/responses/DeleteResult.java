/*
 * StatusCode sits beside a Result object that carries Deleted. Keys missing from the reply keep
 * their defaults, statusCode 0 and result null, so callers must check getResult() before reading
 * isDeleted().
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to deleting the account.
 */
public class DeleteResult {

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;
    @Expose
    @SerializedName("Result")
    private Result result;

    public int getStatusCode() {
        return statusCode;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @Expose
        @SerializedName("Deleted")
        private boolean deleted;

        public boolean isDeleted() {
            return deleted;
        }
    }
}
