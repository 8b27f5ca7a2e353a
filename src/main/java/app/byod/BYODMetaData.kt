/*
 * Holds the target bed and wake times, the record date, and the source app and device details for
 * one sleep record.
 */
package app.byod

import java.util.Date

data class BYODMetaData(
    var targetBedTime: Date? = null,
    var targetWakeTime: Date? = null,
    var sourceAppId: String? = null,
    var hostDevice: String? = null,
    var osVersion: String? = null,
    var sourceAppVersion: String? = null,
    var sourceDeviceId: String? = null,
    var recordDate: Date? = null,
)
