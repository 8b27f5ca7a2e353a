/*
 * Builds a z1_2 proto from a Changes request by passing its token expiration time through
 * TimeMapper, its app set through the local helper and each change through ChangeMapper, then
 * building the result.
 */
@file:JvmName("ChangesMapper")

package health.mapping

import androidx.health.platform.client.proto.r_2
import androidx.health.platform.client.proto.z1_2
import appinfo.AppInfo
import changemapping.ChangeMapper
import requests.Changes
import timemapping.TimeMapper

/**
 * Converts a [Changes] instance to [z1_2] proto.
 */
fun Changes.toProto(): z1_2 =
  z1_2.f0()
    .E(TimeMapper.toProto(tokenExpirationTime))
    .C(apps.toProtoList())
    .D(
      changes
        .map(ChangeMapper::toProto)
    ).build()

/**
 * Each app contributes only its applicationId to its r_2 entry, so apps that share an id produce
 * duplicate entries in the list.
 */
private fun Set<AppInfo>.toProtoList(): List<r_2> {
  return this
    .map {
      r_2
        .b0()
        .C(it.applicationId)
        .build()
    }
}
