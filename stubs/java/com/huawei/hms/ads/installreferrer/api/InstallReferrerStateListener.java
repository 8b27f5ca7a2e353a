package com.huawei.hms.ads.installreferrer.api;

/**
 * Stand-in for the listener of Huawei's install-referrer service (HMS, not served): Branch's
 * referrer lookup names it; no Huawei App Gallery is on this machine, so nothing calls it.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
