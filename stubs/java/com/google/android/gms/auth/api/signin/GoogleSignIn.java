// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play services auth, not served
// by Maven Central): no Google sign-in screen runs here, so a sign-in result never carries an
// account and its task fails with SIGN_IN_CANCELLED (or SIGN_IN_FAILED when no result came back).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final int SIGN_IN_FAILED = 12500;
    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Task.forException(new ApiException(data == null ? SIGN_IN_FAILED : SIGN_IN_CANCELLED));
    }
}
