/*
 * Models the reply to registering or signing in through an external provider. An outer status code
 * wraps a Result that holds the issued access and refresh tokens, their type and lifetime, and the
 * account's profile fields. A nested Role type maps a single role string. Each of these types
 * renders itself as JSON with a default Gson.
 */
package com.ixnevex.drive.api.responses;

import com.google.gson.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterExternalResponse {

    @Expose
    @SerializedName(value = "Result")
    private Result result;

    @Expose
    @SerializedName(value = "StatusCode")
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
        // Gson serializes the nested Result by reflection rather than by calling Result.toString,
        // so the output is a single JSON document.
        return new Gson().toJson(this);
    }

    public static class Result {
        @Expose
        @SerializedName(value = "access_token")
        private String accessToken;

        @Expose
        @SerializedName(value = "Email")
        private String email;

        /**
         * Kept as the raw string the server sent. Nothing here parses it into a date, so a caller
         * that needs a time must parse it first.
         */
        @Expose
        @SerializedName(value = ".expires")
        private String expires;

        /**
         * A primitive int, so a missing expires_in key reads as 0 and cannot be told apart from a
         * 0 that was actually sent.
         */
        @Expose
        @SerializedName(value = "expires_in")
        private int expiresIn;

        @Expose
        @SerializedName(value = ".issued")
        private String issued;

        @Expose
        @SerializedName(value = "LastName")
        private String lastName;

        @Expose
        @SerializedName(value = "Name")
        private String name;

        /**
         * Defaults to false when the key is absent, so only an explicit true marks a new account.
         */
        @Expose
        @SerializedName(value = "NewAccount")
        private boolean newAccount;

        @Expose
        @SerializedName(value = "refresh_token")
        private String refreshToken;

        @Expose
        @SerializedName(value = "RegistrationDate")
        private String registrationDate;

        @Expose
        @SerializedName(value = "token_type")
        private String tokenType;

        @Expose
        @SerializedName(value = "UserId")
        private String userId;

        public String getAccessToken() {
            return accessToken;
        }

        public String getEmail() {
            return email;
        }

        public String getExpires() {
            return expires;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public String getIssued() {
            return issued;
        }

        public String getLastName() {
            return lastName;
        }

        public String getName() {
            return name;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isNewAccount() {
            return newAccount;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public void setExpiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
        }

        public void setIssued(String issued) {
            this.issued = issued;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewAccount(boolean newAccount) {
            this.newAccount = newAccount;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    /**
     * Maps a JSON object with a lowercase "role" key to one string. Its toString emits that object
     * back, for example {"role":"x"}, or {} when role is null, because default Gson omits null
     * fields.
     */
    public static class Role {
        @Expose
        @SerializedName(value = "role")
        private String role;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }
}
