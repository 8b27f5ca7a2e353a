/*
 * Holds a decoded list of sign-in providers. Gson fills the outer status code and the Result
 * array, and each array element becomes one Result whose display colours, image URL, client and
 * issuer values, scope and URLs are all plain strings. Nothing in the class writes these fields,
 * so they hold whatever the JSON supplied, or null and 0 where a key was absent.
 */
package com.ixnevex.drive.api.responses;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProvidersResponse {
    @Expose
    @SerializedName(value = "Result")
    private List<Result> result;

    /**
     * An int, so a reply without a StatusCode key reads as 0 rather than null.
     */
    @Expose
    @SerializedName(value = "StatusCode")
    private int statusCode;

    /**
     * Returns the list exactly as decoded: null when the reply had no Result key, and an empty
     * list when Result was an empty array.
     */
    public List<Result> getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // The concatenation calls the list's own toString, which prints each element with Object's
        // default toString because Result does not override it. The output looks like
        // statusCode=200, result=[ClassName@hash, ...], and it shows result=null when the list is
        // absent.
        return "ProvidersResponse{" +
                "statusCode=" + statusCode +
                ", result=" + result +
                '}';
    }

    /**
     * One provider entry. Its strings are taken as sent, with no parsing or validation of the
     * colours or URLs here. A missing key leaves the matching getter returning null.
     */
    public static class Result {

        @Expose
        @SerializedName(value = "ButtonBackgroundColor")
        private String ButtonBackgroundColor;

        @Expose
        @SerializedName(value = "ButtonBorderColor")
        private String ButtonBorderColor;

        @Expose
        @SerializedName(value = "ButtonImageUrl")
        private String ButtonImageUrl;

        @Expose
        @SerializedName(value = "ButtonTextColor")
        private String ButtonTextColor;

        @Expose
        @SerializedName(value = "ClientId")
        private String ClientId;

        @Expose
        @SerializedName(value = "ForgotPasswordUrl")
        private String ForgotPasswordUrl;

        @Expose
        @SerializedName(value = "Issuer")
        private String Issuer;

        @Expose
        @SerializedName(value = "Name")
        private String Name;

        @Expose
        @SerializedName(value = "Provider")
        private String Provider;

        @Expose
        @SerializedName(value = "RedirectUrl")
        private String RedirectUrl;

        @Expose
        @SerializedName(value = "RegistrationUrl")
        private String RegistrationUrl;

        @Expose
        @SerializedName(value = "Scope")
        private String Scope;

        @Expose
        @SerializedName(value = "Type")
        private String Type;

        @Expose
        @SerializedName(value = "Result")
        private PollResultResponse.Result result;

        @Expose
        @SerializedName(value = "StatusCode")
        private int statusCode;

        public String getButtonBackgroundColor() {
            return ButtonBackgroundColor;
        }

        public String getButtonBorderColor() {
            return ButtonBorderColor;
        }

        public String getButtonImageUrl() {
            return ButtonImageUrl;
        }

        public String getButtonTextColor() {
            return ButtonTextColor;
        }

        public String getClientId() {
            return ClientId;
        }

        public String getForgotPasswordUrl() {
            return ForgotPasswordUrl;
        }

        public String getIssuer() {
            return Issuer;
        }

        public String getName() {
            return Name;
        }

        public String getProvider() {
            return Provider;
        }

        public String getRedirectUrl() {
            return RedirectUrl;
        }

        public String getRegistrationUrl() {
            return RegistrationUrl;
        }

        public String getScope() {
            return Scope;
        }

        public String getType() {
            return Type;
        }
    }
}
