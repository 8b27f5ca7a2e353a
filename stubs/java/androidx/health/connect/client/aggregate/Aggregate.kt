// Stand-in for connect-client's aggregation types (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.aggregate

/** A value the provider computes over the records of one data type in a time range. */
class AggregateMetric<T : Any>(val dataTypeName: String, val aggregationType: String)

class AggregationResult(private val values: Map<AggregateMetric<*>, Any>) {
    /** The metric's value, or null when the range held no data for it. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(metric: AggregateMetric<T>): T? = values[metric] as T?
}
