// Stand-in for com.facebook.FacebookCallback (Facebook Login, not served by Maven Central).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
