// Stand-in for com.facebook.FacebookException (Facebook Login, not served by Maven Central).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
