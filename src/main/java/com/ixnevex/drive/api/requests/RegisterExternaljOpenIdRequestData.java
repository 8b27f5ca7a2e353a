package com.ixnevex.drive.api.requests;

import md.a_2;
import md.c_2;

/**
 * This is the registering for OpenId
 */
public class RegisterExternaljOpenIdRequestData extends Data {

    @a_2
    @c_2("Code")
    private String code;
    @a_2
    @c_2("CodeVerifier")
    private String codeVerifier;
    @a_2
    @c_2("Provider")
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
