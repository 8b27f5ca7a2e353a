// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services auth, not
// served by Maven Central): the signed-in account and its server auth code.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

public final class GoogleSignInAccount {
    private final Account account;
    private final String serverAuthCode;

    public GoogleSignInAccount(Account account, String serverAuthCode) {
        this.account = account;
        this.serverAuthCode = serverAuthCode;
    }

    public Account getAccount() {
        return account;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
