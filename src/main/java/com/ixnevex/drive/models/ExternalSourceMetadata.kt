/*
 * Carries device level plus source device, app and host identifiers, which Gson maps through the
 * capitalised exposed keys and which convert to and from an Android Bundle under camel-case keys.
 * The id field lacks @Expose and is never written to the Bundle.
 */
package com.ixnevex.drive.models

import android.os.Bundle
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExternalSourceMetadata{
  var externalSourceMetadataId: Int? = 0
  @Expose @SerializedName("DeviceLevel") var deviceLevel: Int? = -1
  @Expose @SerializedName("SourceDeviceId") var sourceDeviceId: String? = ""
  @Expose @SerializedName("SourceAppId") var sourceAppId: String? = ""
  @Expose @SerializedName("HostDevice") var hostDevice: String? = ""

  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): ExternalSourceMetadata {
      return ExternalSourceMetadata().apply {
        // getInt yields 0 for an absent key, so a missing level becomes 0, not the -1 default.
        deviceLevel = bundle.getInt("deviceLevel")
        sourceDeviceId = bundle.getString("sourceDeviceId") ?: ""
        sourceAppId = bundle.getString("sourceAppId") ?: ""
        hostDevice = bundle.getString("hostDevice") ?: ""
      }
    }
  }

  fun asBundle() = android.os.Bundle().apply {
    // A null level is stored as -1, the field's default.
    putInt("deviceLevel", deviceLevel ?: -1)
    putString("sourceDeviceId", sourceDeviceId)
    putString("sourceAppId", sourceAppId)
    putString("hostDevice", hostDevice)
  }
}
