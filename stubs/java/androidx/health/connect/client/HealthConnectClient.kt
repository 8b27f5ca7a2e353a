// Stand-in for Health Connect's client library (androidx.health.connect:connect-client), which is
// not served here: only the members this app calls, in the packages it imports them from. The
// data and the permission grants live with the provider app (com.google.android.apps.healthdata),
// whose stand-in is standin.HealthConnectProvider; this client reads them as the app would.
package androidx.health.connect.client

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ReadRecordsResponse
import standin.HealthConnectProvider

interface HealthConnectClient {
    val permissionController: PermissionController

    suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T>

    suspend fun aggregate(request: AggregateRequest): AggregationResult

    companion object {
        const val DEFAULT_PROVIDER_PACKAGE_NAME = "com.google.android.apps.healthdata"
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        /** Available when the provider app is installed, unavailable otherwise. */
        @JvmStatic
        @JvmOverloads
        fun getSdkStatus(context: Context, providerPackageName: String = DEFAULT_PROVIDER_PACKAGE_NAME): Int =
            try {
                context.packageManager.getPackageInfo(providerPackageName, 0)
                SDK_AVAILABLE
            } catch (e: PackageManager.NameNotFoundException) {
                SDK_UNAVAILABLE
            }

        @JvmStatic
        @JvmOverloads
        fun getOrCreate(context: Context, providerPackageName: String = DEFAULT_PROVIDER_PACKAGE_NAME): HealthConnectClient {
            check(getSdkStatus(context, providerPackageName) == SDK_AVAILABLE) { "Service not available" }
            return ProviderClient(HealthConnectProvider.shared, context.packageName)
        }
    }
}

/** The client bound to the provider for one calling app. */
internal class ProviderClient(private val provider: HealthConnectProvider, private val callerPackage: String) :
    HealthConnectClient {

    override val permissionController: PermissionController = object : PermissionController {
        override suspend fun getGrantedPermissions(): Set<String> = provider.grantedPermissions(callerPackage)
    }

    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> =
        ReadRecordsResponse(provider.read(callerPackage, request.recordType, request.timeRangeFilter, request.ascendingOrder))

    override suspend fun aggregate(request: AggregateRequest): AggregationResult =
        AggregationResult(request.metrics.associateWith { provider.aggregate(callerPackage, it, request.timeRangeFilter) }
            .filterValues { it != null }.mapValues { it.value!! })
}
