/*
 * Holds the token and user profile data returned by a login request, with each JSON key bound to a
 * field through @SerializedName and @Expose. The all-fields constructor and the setters fill it,
 * and writeToParcel flattens the annotated fields into an Android Parcel in a fixed order.
 * loginResponseUid is the one field left out of both the JSON mapping and the parcel output.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LoginResponse {

    /**
     * Has no annotations, so the JSON mapping does not carry it, and writeToParcel does not write
     * it either. It is set only through the constructor or setLoginResponseUid.
     */
    private int loginResponseUid;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    /**
     * Kept as a primitive int, so a missing expires_in key leaves it at 0 rather than null.
     */
    @SerializedName("expires_in")
    @Expose
    private int expiresIn;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    @SerializedName("as:client_id")
    @Expose
    private String asClientId;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("RegistrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("roles")
    @Expose
    private String roles;
    /**
     * .issued and .expires stay raw strings; nothing in this class parses them into time values.
     */
    @SerializedName(".issued")
    @Expose
    private String issued;
    @SerializedName(".expires")
    @Expose
    private String expires;

    /**
     * Takes all fourteen values in field order. There is no no-argument constructor, so Gson, when
     * it reads this type, creates instances without running any constructor and leaves absent keys
     * at null or 0.
     */
    public LoginResponse(int loginResponseUid, String accessToken, String tokenType, int expiresIn, String refreshToken, String asClientId, String email, String name, String lastName, String userId, String registrationDate, String roles, String issued, String expires) {
        this.loginResponseUid = loginResponseUid;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.asClientId = asClientId;
        this.email = email;
        this.name = name;
        this.lastName = lastName;
        this.userId = userId;
        this.registrationDate = registrationDate;
        this.roles = roles;
        this.issued = issued;
        this.expires = expires;
    }

    /**
     * @return The accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param accessToken The access_token
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @return The tokenType
     */
    public String getTokenType() {
        return tokenType;
    }

    /**
     * @param tokenType The token_type
     */
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * @return The expiresIn
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    /**
     * @param expiresIn The expires_in
     */
    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    /**
     * @return The refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @param refreshToken The refresh_token
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * @return The asClientId
     */
    public String getAsClientId() {
        return asClientId;
    }

    /**
     * @param asClientId The as:client_id
     */
    public void setAsClientId(String asClientId) {
        this.asClientId = asClientId;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The UserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The registrationDate
     */
    public String getRegistrationDate() {
        return registrationDate;
    }

    /**
     * @param registrationDate The RegistrationDate
     */
    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    /**
     * @return The roles
     */
    public String getRoles() {
        return roles;
    }

    /**
     * @param roles The roles
     */
    public void setRoles(String roles) {
        this.roles = roles;
    }

    /**
     * @return The issued
     */
    public String getIssued() {
        return issued;
    }

    /**
     * @param issued The .issued
     */
    public void setIssued(String issued) {
        this.issued = issued;
    }

    /**
     * @return The expires
     */
    public String getExpires() {
        return expires;
    }

    /**
     * @param expires The .expires
     */
    public void setExpires(String expires) {
        this.expires = expires;
    }

    public int getLoginResponseUid() {
        return loginResponseUid;
    }

    public void setLoginResponseUid(int loginResponseUid) {
        this.loginResponseUid = loginResponseUid;
    }

    /**
     * Returns 0 because the parcel holds only strings and one boxed int, and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values with writeValue, which tags each with its type, and boxes expiresIn
     * to an Integer. A reader must call readValue in exactly this order. flags is not consulted,
     * and loginResponseUid does not survive the parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(accessToken);
        dest.writeValue(tokenType);
        dest.writeValue(expiresIn);
        dest.writeValue(refreshToken);
        dest.writeValue(asClientId);
        dest.writeValue(email);
        dest.writeValue(name);
        dest.writeValue(lastName);
        dest.writeValue(userId);
        dest.writeValue(registrationDate);
        dest.writeValue(roles);
        dest.writeValue(issued);
        dest.writeValue(expires);
    }

}
