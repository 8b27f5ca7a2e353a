package com.ixnevex.drive.api.requests;

import md.a_2;
import md.c_2;

/**
 * Request data for registering through an external provider
 */
public class RegisterExternalRequestData extends Data {

    @a_2
    @c_2("ExternalAccessToken")
    private String externalAccessToken;
    @a_2
    @c_2("Provider")
    private String provider;

    /**
     *
     * @return
     *     The externalAccessToken
     */
    public String getExternalAccessToken() {
        return externalAccessToken;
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
     * @param externalAccessToken
     *     The access token of the external provider
     */
    public void setExternalAccessToken(String externalAccessToken) {
        this.externalAccessToken = externalAccessToken;
    }

    /**
     *
     * @param provider
     *     The name of the external provider
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }
}
