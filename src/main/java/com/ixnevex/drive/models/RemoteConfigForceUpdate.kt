package com.ixnevex.drive.models

/**
 * The force-update remote config, read from JSON `{forceVersion, variant, storeUrl}`: below
 * forceVersion the app blocks with the update notice of the given variant, linking to storeUrl.
 */
data class RemoteConfigForceUpdate(
    val forceVersion: String = "",
    val variant: Int = 0,
    val storeUrl: String = ""
)
