package com.ixnevex.drive.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is the registering for OpenId
 */
public class RegisterExternaljOpenIdRequestData extends Data {

    @Expose
    @SerializedName("Code")
    private String code;
    @Expose
    @SerializedName("CodeVerifier")
    private String codeVerifier;
    @Expose
    @SerializedName("Provider")
    private String provider;

    /**
     *
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     *
     * @return
     *     The codeVerifier
     */
    public String getCodeVerifier() {
        return codeVerifier;
    }

    /**
     *
     * @return
     *     The provider
     */
    public String getProvider() {
        return provider;
    }

    /**
     *
     * @param code
     *     The authorization code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     *
     * @param codeVerifier
     *     The verifier of the code
     */
    public void setCodeVerifier(String codeVerifier) {
        this.codeVerifier = codeVerifier;
    }

    /**
     *
     * @param provider
     *     The name of the provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }
}
