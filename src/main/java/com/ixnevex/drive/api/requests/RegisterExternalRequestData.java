package com.ixnevex.drive.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request data for registering through an external provider
 */
public class RegisterExternalRequestData extends Data {

    @Expose
    @SerializedName("ExternalAccessToken")
    private String externalAccessToken;
    @Expose
    @SerializedName("Provider")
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
