// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Play services auth, not served by Maven
// Central): there is no Google account service here, so no token can be had.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        throw new GoogleAuthException("No Google account service for " + account.name);
    }
}
