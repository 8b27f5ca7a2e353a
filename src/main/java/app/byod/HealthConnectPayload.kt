package app.byod

import kotlinx.serialization.Serializable
import md.c_2

/**
 * Health Connect sleep payload. Serialized with kotlinx.serialization; the field
 * annotations carry the capitalized JSON names.
 */
@Serializable
data class HealthConnectPayload(
    @field:c_2("ClientId") val clientId: String = "",
    @field:c_2("Data") val data: Data,
    @field:c_2("DeviceId") val deviceId: String = "",
    @field:c_2("EventType") val eventType: String = "",
    @field:c_2("Timestamp") val timestamp: String = "",
    @field:c_2("UserId") val userId: String = "",
) {
    /**
     * Data has no default, so a payload without it fails to decode, while every other top-level
     * field falls back to an empty string. Within Data, sleep is required but may be an empty
     * list, and a missing sourceDevices becomes null.
     */
    @Serializable
    data class Data(
        @field:c_2("Sleep") val sleep: List<Sleep>,
        @field:c_2("SourceDevices") val sourceDevices: List<SourceDevice>? = null
    ) {
        /**
         * The sourceDeviceId property carries the "SourceDevices" key as one string.
         */
        @Serializable
        data class Sleep(
            @field:c_2("SourceDevices") val sourceDeviceId: String = "",
            @field:c_2("EndDate") val endDate: String = "",
            @field:c_2("HostDevice") val hostDevice: String = "",
            @field:c_2("OSVersion") val oSVersion: String = "",
            @field:c_2("SourceAppId") val sourceAppId: String = "",
            @field:c_2("SourceAppVersion") val sourceAppVersion: String = "",
            @field:c_2("Stage") val stage: Int = 0,
            @field:c_2("StartDate") val startDate: String = ""
        )

        /**
         * Every field defaults to an empty string, so an object with missing keys still decodes.
         */
        @Serializable
        data class SourceDevice(
            @field:c_2("Id") val id: String = "",
            @field:c_2("HardwareVersion") val hardwareVersion: String = "",
            @field:c_2("LocalIdentifier") val localIdentifier: String = "",
            @field:c_2("Manufacturer") val manufacturer: String = "",
            @field:c_2("Model") val model: String = "",
            @field:c_2("Name") val name: String = "",
            @field:c_2("SoftwareVersion") val softwareVersion: String = "",
            @field:c_2("UdiDeviceIdentifier") val udiDeviceIdentifier: String = ""
        )
    }
}
