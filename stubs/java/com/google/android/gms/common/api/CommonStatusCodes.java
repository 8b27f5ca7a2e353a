// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Play services base, not served
// by Maven Central): the status codes callers compare with.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;

    protected CommonStatusCodes() {
    }
}
