/*
 * Holds one sleep session, with its times, offsets, stages and metadata, and builds a readable
 * text form of it. Only toString builds that text. It formats the times through instantToString
 * and the stages through stagesToString. For each stage, stagesToString calls metaDataToString,
 * which nests originToString and deviceToString.
 */
package com.ixnevex.drive.models

import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

import androidx.health.connect.client.records.SleepStageRecord as SleepStage

import androidx.health.connect.client.records.metadata.DataOrigin as AppInfo
import androidx.health.connect.client.records.metadata.Device as DeviceInfo
import androidx.health.connect.client.records.metadata.Metadata as SessionMetadata

data class SleepSessionData(
        val uid: String,
        val title: String?,
        val notes: String?,
        val startTime: Instant,
        val startZoneOffset: ZoneOffset?,
        val endTime: Instant,
        val endZoneOffset: ZoneOffset?,
        val duration: Duration?,
        val stages: List<SleepStage> = listOf(),
        val metadata: SessionMetadata?
) {
    private fun deviceToString(device: DeviceInfo?): String {
        // A null device, or a null manufacturer or model, prints as empty quotes, e.g. "device(
        // manufacturer='', model='')".
        return "device( manufacturer='" + (device?.manufacturer ?: "") + "', model='" + (device?.model ?: "") + "')"
    }

    private fun instantToString(instant: Instant): String {
        return instant.toString()
    }

    private fun metaDataToString(metadata: SessionMetadata): String {
        // String concatenation prints a null clientRecordId as the text null.
        return "metadata( id='" + metadata.id + "', clientRecordId='" + metadata.clientRecordId + "', clientRecordVersion='" + metadata.clientRecordVersion + "', dataOrigin='" + originToString(metadata.dataOrigin) + "', device='" + deviceToString(metadata.device) + "', lastModifiedTime='" + metadata.lastModifiedTime + "',)"
    }

    private fun originToString(origin: AppInfo): String {
        return "origin(packageName='" + origin.packageName + "')"
    }

    private fun stagesToString(list: List<SleepStage>): String {
        var stages = StringBuilder()
        for (stage in list) {
            // Each stage becomes a stage(...) entry with its own metadata nested inside.
            stages.append("stage(stage='" + stage.stage + "', startTime='" + stage.startTime + "', endTime='" + stage.endTime + "', endZoneOffset='" + stage.endZoneOffset + "', startZoneOffset='" + stage.startZoneOffset + "', metadata='" + metaDataToString(stage.metadata) + "' )")
            // A newline follows every stage, the last one too; an empty list gives an empty
            // string, so the output then ends in "stages=)".
            stages.append("\n")
        }
        return stages.toString()
    }

    override fun toString(): String {
        // Title and notes are not quoted, so an absent value prints as null.
        return "SleepSessionData(uid='$uid', title=$title, notes=$notes, startTime=${instantToString(startTime)}, startZoneOffset=$startZoneOffset, endTime=${instantToString(endTime)}, endZoneOffset=$endZoneOffset, duration=$duration, stages=${stagesToString(stages)})"
    }
}
