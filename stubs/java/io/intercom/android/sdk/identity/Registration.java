// Stands in for io.intercom.android.sdk.identity.Registration (Intercom SDK, not served): the
// identity a user logs in with.
package io.intercom.android.sdk.identity;

public final class Registration {
    private String userId;

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
