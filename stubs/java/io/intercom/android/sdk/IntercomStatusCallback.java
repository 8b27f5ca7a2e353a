// Stands in for io.intercom.android.sdk.IntercomStatusCallback (Intercom SDK, not served): the
// result of a login.
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
