/*
 * Builds a g2_2 proto from an InsertRequest of any DataRecord type by copying its record type
 * through RecordTypeMapper, its client ids, versions and SDK ids, and one r_2 entry per request
 * app holding only its applicationId.
 */
@file:JvmName("InsertRequestMapper")

package health.mapping

import androidx.health.platform.client.proto.g2_2
import androidx.health.platform.client.proto.r_2
import recordtypemapping.RecordTypeMapper
import records.DataRecord
import requests.InsertRequest
import timemapping.TimeMapper

/** Converts a [InsertRequest] object to [g2_2] proto. */
fun <T : DataRecord> toProto(request: InsertRequest<T>): g2_2 =
  g2_2.g0()
    .E(RecordTypeMapper.toProto(request.recordType))
    .H(request.recordClientIds)
    .C(
      request.requestApps
        .map {
          // The r_2 entries are built the same way as in the Changes mapper: applicationId is the
          // only field set.
          r_2
            .b0()
            .C(it.applicationId)
            .build()
        }
    ).D(request.recordClientVersions)
    .F(request.recordSdkIds)
    .apply {
      // The retention value is passed to the builder only when it is non-null; when null that
      // builder call is skipped.
      request.requestionRetentionAppForAllRecords?.let { G(it) }
    }
    .build()
