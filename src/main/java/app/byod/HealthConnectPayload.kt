/*
 * Only data lacks a default, so it is the one top-level key a kotlinx.serialization decode
 * requires; identifiers, event type and timestamp fall back to empty strings when absent.
 */
package app.byod

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Health Connect sleep payload. Serialized with kotlinx.serialization; the field
 * annotations carry the capitalized JSON names.
 */
@Serializable
data class HealthConnectPayload(
    @field:SerializedName("ClientId") val clientId: String = "",
    @field:SerializedName("Data") val data: Data,
    @field:SerializedName("DeviceId") val deviceId: String = "",
    @field:SerializedName("EventType") val eventType: String = "",
    @field:SerializedName("Timestamp") val timestamp: String = "",
    @field:SerializedName("UserId") val userId: String = "",
) {
    /**
     * Sleep has no default and must be present, while sourceDevices defaults to null, so a payload
     * without that key decodes with null rather than an empty list.
     */
    @Serializable
    data class Data(
        @field:SerializedName("Sleep") val sleep: List<Sleep>,
        @field:SerializedName("SourceDevices") val sourceDevices: List<SourceDevice>? = null
    ) {
        /**
         * Every field has a default, so a partial entry still decodes; dates stay unparsed strings
         * and stage stays a raw integer, 0 when missing.
         */
        @Serializable
        data class Sleep(
            @field:SerializedName("SourceDevices") val sourceDeviceId: String = "",
            @field:SerializedName("EndDate") val endDate: String = "",
            @field:SerializedName("HostDevice") val hostDevice: String = "",
            @field:SerializedName("OSVersion") val oSVersion: String = "",
            @field:SerializedName("SourceAppId") val sourceAppId: String = "",
            @field:SerializedName("SourceAppVersion") val sourceAppVersion: String = "",
            @field:SerializedName("Stage") val stage: Int = 0,
            @field:SerializedName("StartDate") val startDate: String = ""
        )

        /**
         * Device metadata is held as plain strings, each empty when absent; nothing in these types
         * links a device to a sleep entry.
         */
        @Serializable
        data class SourceDevice(
            @field:SerializedName("Id") val id: String = "",
            @field:SerializedName("HardwareVersion") val hardwareVersion: String = "",
            @field:SerializedName("LocalIdentifier") val localIdentifier: String = "",
            @field:SerializedName("Manufacturer") val manufacturer: String = "",
            @field:SerializedName("Model") val model: String = "",
            @field:SerializedName("Name") val name: String = "",
            @field:SerializedName("SoftwareVersion") val softwareVersion: String = "",
            @field:SerializedName("UdiDeviceIdentifier") val udiDeviceIdentifier: String = ""
        )
    }
}
