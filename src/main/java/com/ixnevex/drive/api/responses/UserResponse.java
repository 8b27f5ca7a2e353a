/*
 * Maps the reply's Result object onto the nested Data, which holds FirstName and LastName, next to
 * StatusCode. The nested Data is this class's own type, so code elsewhere has to name it
 * UserResponse.Data.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's names.
 */
public class UserResponse {

    @Expose
    @SerializedName("Result")
    private Data data;
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    public Data getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static class Data {
        @Expose
        @SerializedName("FirstName")
        private String firstName;
        @Expose
        @SerializedName("LastName")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
