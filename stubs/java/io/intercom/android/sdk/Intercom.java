// Stands in for io.intercom.android.sdk.Intercom (Intercom's messenger SDK, not served by Maven
// Central): a plain client that holds the identified user and the open state of the messenger.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public final class Intercom {

    private static final Intercom CLIENT = new Intercom();

    private String userHash;
    private String userId;
    private boolean messengerOpen;

    private Intercom() {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public synchronized void setUserHash(String hash) {
        userHash = hash;
    }

    /** Logs the user in when the registration names a user and a user hash was set before. */
    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        IntercomError error = null;
        synchronized (this) {
            if (registration == null || registration.getUserId() == null || registration.getUserId().isEmpty()) {
                error = new IntercomError(400, "A registration needs a user id");
            } else if (userHash == null || userHash.isEmpty()) {
                error = new IntercomError(401, "No user hash was set for identity verification");
            } else {
                userId = registration.getUserId();
            }
        }
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(error);
        }
    }

    public synchronized void displayMessenger() {
        messengerOpen = true;
    }

    public synchronized boolean isMessengerOpen() {
        return messengerOpen;
    }

    public synchronized String getUserId() {
        return userId;
    }
}
