// Stand-in for connect-client's TimeRangeFilter (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * A range of time, open at either end, given as instants or as local date-times (read in the
 * device's zone).
 */
class TimeRangeFilter private constructor(
    val startTime: Instant? = null,
    val endTime: Instant? = null,
    val localStartTime: LocalDateTime? = null,
    val localEndTime: LocalDateTime? = null,
) {
    /** Whether the span from start to end overlaps this range. */
    fun overlaps(start: Instant, end: Instant): Boolean {
        val from = startTime ?: localStartTime?.atZone(ZoneId.systemDefault())?.toInstant()
        val to = endTime ?: localEndTime?.atZone(ZoneId.systemDefault())?.toInstant()
        return (from == null || end.isAfter(from)) && (to == null || start.isBefore(to))
    }

    /** The part of the span from start to end that lies inside this range. */
    fun clip(start: Instant, end: Instant): Pair<Instant, Instant> {
        val from = startTime ?: localStartTime?.atZone(ZoneId.systemDefault())?.toInstant()
        val to = endTime ?: localEndTime?.atZone(ZoneId.systemDefault())?.toInstant()
        return Pair(if (from != null && from.isAfter(start)) from else start, if (to != null && to.isBefore(end)) to else end)
    }

    companion object {
        @JvmStatic
        fun between(startTime: Instant, endTime: Instant): TimeRangeFilter {
            require(startTime.isBefore(endTime)) { "end time needs be after start time" }
            return TimeRangeFilter(startTime = startTime, endTime = endTime)
        }

        @JvmStatic
        fun after(startTime: LocalDateTime) = TimeRangeFilter(localStartTime = startTime)
    }
}
