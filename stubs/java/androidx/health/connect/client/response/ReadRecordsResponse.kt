// Stand-in for connect-client's read response (not served); see HealthConnectClient.kt.
package androidx.health.connect.client.response

import androidx.health.connect.client.records.Record

class ReadRecordsResponse<T : Record>(val records: List<T>)
