// Stand-in for com.facebook.AccessToken (Facebook Login, not served by Maven Central): the token
// string of a log-in.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
