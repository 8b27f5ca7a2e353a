// Stand-in for connect-client's record metadata (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.records.metadata

import java.time.Instant

/** Who wrote a record, on which device, and the ids the provider and the writer gave it. */
class Metadata(
    val id: String = "",
    val dataOrigin: DataOrigin = DataOrigin(""),
    val lastModifiedTime: Instant = Instant.EPOCH,
    val clientRecordId: String? = null,
    val clientRecordVersion: Long = 0,
    val device: Device? = null,
)

/** The app that wrote a record. */
class DataOrigin(val packageName: String)

/** The device a record was measured on. */
class Device(
    val manufacturer: String? = null,
    val model: String? = null,
    val type: Int = 0,
)
