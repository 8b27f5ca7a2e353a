// Stand-in for connect-client's HealthPermission (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        private const val PREFIX = "android.permission.health."

        /** The read permission of a record type, e.g. SleepSessionRecord gives READ_SLEEP_SESSION. */
        @JvmStatic
        fun getReadPermission(recordType: KClass<out Record>): String = PREFIX + "READ_" + dataTypeName(recordType)

        private fun dataTypeName(recordType: KClass<out Record>): String =
            recordType.java.simpleName.removeSuffix("Record")
                .replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
    }
}
