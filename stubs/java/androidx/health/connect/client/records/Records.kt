// Stand-in for connect-client's record types (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.records

import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.metadata.Metadata
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

interface Record {
    val metadata: Metadata
}

/** A record that spans time: the provider selects and orders these by their start and end. */
interface IntervalRecord : Record {
    val startTime: Instant
    val startZoneOffset: ZoneOffset?
    val endTime: Instant
    val endZoneOffset: ZoneOffset?
}

class SleepSessionRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val title: String? = null,
    val notes: String? = null,
    override val metadata: Metadata = Metadata(),
) : IntervalRecord {
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }

    companion object {
        /** Total time of the sleep sessions in the range (the parts inside it). */
        @JvmField
        val SLEEP_DURATION_TOTAL: AggregateMetric<Duration> = AggregateMetric("SleepSession", "duration_total")
    }
}

class SleepStageRecord(
    override val startTime: Instant,
    override val startZoneOffset: ZoneOffset?,
    override val endTime: Instant,
    override val endZoneOffset: ZoneOffset?,
    val stage: Int,
    override val metadata: Metadata = Metadata(),
) : IntervalRecord {
    init {
        require(startTime.isBefore(endTime)) { "startTime must be before endTime." }
    }
}
