// Stand-in for the Health Connect provider app (com.google.android.apps.healthdata), another app
// on the phone that can't be had here. It keeps what that app keeps for the client library (the
// stand-in under androidx/health/connect/client): the health records written to it and the
// permissions each app was granted on its permission screen. One per process, in memory.
package standin

import android.app.Activity
import android.content.Intent
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.IntervalRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Duration
import kotlin.reflect.KClass

class HealthConnectProvider {
    private val records = mutableListOf<Record>()
    private val grants = mutableMapOf<String, MutableSet<String>>()

    /** Records written to the provider (by any app, e.g. a watch's companion app). */
    @Synchronized
    fun insert(vararg written: Record) {
        records.addAll(written)
    }

    /**
     * The provider's permission screen: the user grants the permissions asked for in
     * [request] to [callerPackage], or refuses them all. Returns the activity result it sends back.
     */
    @Synchronized
    fun answerPermissionRequest(callerPackage: String, request: Intent, grant: Boolean): Pair<Int, Intent> {
        val asked = request.getStringArrayExtra(HealthPermissionsRequestContract.EXTRA_PERMISSIONS).orEmpty()
        if (grant) grants.getOrPut(callerPackage) { mutableSetOf() }.addAll(asked)
        val granted = grants[callerPackage].orEmpty().filter { it in asked }.toTypedArray()
        return Pair(if (grant) Activity.RESULT_OK else Activity.RESULT_CANCELED,
            Intent().putExtra(HealthPermissionsRequestContract.EXTRA_GRANTED_PERMISSIONS, granted))
    }

    @Synchronized
    fun grantedPermissions(callerPackage: String): Set<String> = grants[callerPackage].orEmpty().toSet()

    @Synchronized
    fun clear() {
        records.clear()
        grants.clear()
    }

    /** The records of one type in the range, ordered by start time; needs the type's read permission. */
    @Synchronized
    fun <T : Record> read(callerPackage: String, type: KClass<T>, range: TimeRangeFilter, ascending: Boolean): List<T> {
        checkRead(callerPackage, type)
        val found = records.filter { type.isInstance(it) && inRange(it, range) }.map { type.java.cast(it) }
        val ordered = found.sortedBy { (it as? IntervalRecord)?.startTime }
        return if (ascending) ordered else ordered.reversed()
    }

    /** The aggregate of [metric] over the range, or null when no record counts for it. */
    @Synchronized
    fun aggregate(callerPackage: String, metric: AggregateMetric<*>, range: TimeRangeFilter): Any? {
        require(metric == SleepSessionRecord.SLEEP_DURATION_TOTAL) { "Unsupported metric ${metric.dataTypeName}" }
        checkRead(callerPackage, SleepSessionRecord::class)
        val sessions = records.filterIsInstance<SleepSessionRecord>().filter { inRange(it, range) }
        if (sessions.isEmpty()) return null
        return sessions.fold(Duration.ZERO) { total, s ->
            val (from, to) = range.clip(s.startTime, s.endTime)
            total.plus(Duration.between(from, to))
        }
    }

    private fun checkRead(callerPackage: String, type: KClass<out Record>) {
        val permission = HealthPermission.getReadPermission(type)
        if (permission !in grants[callerPackage].orEmpty()) throw SecurityException("Caller doesn't have $permission")
    }

    private fun inRange(record: Record, range: TimeRangeFilter) =
        record !is IntervalRecord || range.overlaps(record.startTime, record.endTime)

    companion object {
        const val PACKAGE_NAME = "com.google.android.apps.healthdata"

        @JvmStatic
        val shared = HealthConnectProvider()
    }
}
