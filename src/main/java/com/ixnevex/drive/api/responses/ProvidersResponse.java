package com.ixnevex.drive.api.responses;

import java.util.List;

import json.Exposed;
import json.JsonField;

/**
 * Wire model for the providers list. The JSON keys come from the JsonField values, so renaming a
 * Java field leaves the payload unchanged, but editing a JsonField value does not.
 */
public class ProvidersResponse {
    @Exposed
    @JsonField(value = "Result")
    private List<Result> result;

    /**
     * A primitive int, so it reads as 0 unless the parser sets it, the same as a real zero code.
     */
    @Exposed
    @JsonField(value = "StatusCode")
    private int statusCode;

    public List<Result> getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Result has no toString override, so each list entry prints as its class name and hash code.
     * A null result prints as "null".
     */
    @Override
    public String toString() {
        return "ProvidersResponse{" +
                "statusCode=" + statusCode +
                ", result=" + result +
                '}';
    }

    /**
     * One provider entry. Field names are capitalised to mirror the wire keys. Colours and URLs
     * stay raw strings and are not parsed or checked here.
     */
    public static class Result {

        @Exposed
        @JsonField(value = "ButtonBackgroundColor")
        private String ButtonBackgroundColor;

        @Exposed
        @JsonField(value = "ButtonBorderColor")
        private String ButtonBorderColor;

        @Exposed
        @JsonField(value = "ButtonImageUrl")
        private String ButtonImageUrl;

        @Exposed
        @JsonField(value = "ButtonTextColor")
        private String ButtonTextColor;

        @Exposed
        @JsonField(value = "ClientId")
        private String ClientId;

        @Exposed
        @JsonField(value = "ForgotPasswordUrl")
        private String ForgotPasswordUrl;

        @Exposed
        @JsonField(value = "Issuer")
        private String Issuer;

        @Exposed
        @JsonField(value = "Name")
        private String Name;

        @Exposed
        @JsonField(value = "Provider")
        private String Provider;

        @Exposed
        @JsonField(value = "RedirectUrl")
        private String RedirectUrl;

        @Exposed
        @JsonField(value = "RegistrationUrl")
        private String RegistrationUrl;

        @Exposed
        @JsonField(value = "Scope")
        private String Scope;

        @Exposed
        @JsonField(value = "Type")
        private String Type;

        @Exposed
        @JsonField(value = "Result")
        private PollResultResponse.Result result;

        @Exposed
        @JsonField(value = "StatusCode")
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
