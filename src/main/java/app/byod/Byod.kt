/*
 * Builds a sleep record for one display date from Health Connect sleep sessions. Target bed and
 * wake times, given as minutes from midnight, become instants, and a query reaching 12 hours
 * before bedtime fetches the sessions. filterSamplesInSleepWindow then keeps the sessions in the
 * target window, widening it across gaps under 180 minutes between sessions that have light, deep
 * or REM stages. getRecordByDisplayDate summarizes the kept sessions into metrics and metadata,
 * while toByodRecords flattens sessions into one payload entry per stage.
 */
package app.byod

import android.content.Context
import com.ixnevex.drive.models.SleepSessionData
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import androidx.health.connect.client.time.TimeRangeFilter

object Byod {

    suspend fun getSleepSessionByDisplayDate(
        context: Context,
        displayDate: ZonedDateTime,
        targetWakeTime: Long,
        targetBedTime: Long) : List<SleepSessionData>? {

        // Example: bed 1380 and wake 420 give 23:00 and 07:00 on the display date. Because the
        // start is later than the end, the end moves to 07:00 the next day, and the query begins
        // at 11:00 on the display date.
        val sampleStartTime = atMinutesFromMidnight(targetBedTime, displayDate)
        val sampleEndTime = atMinutesFromMidnight(targetWakeTime, displayDate).let{ sampleEnd ->
            if (sampleStartTime > sampleEnd) sampleEnd.plusDays(1) else sampleEnd
        }

        // query from 12 hours before the bedtime
        val queryBufferMinutes = 720L
        val bufferedStartTime = sampleStartTime.minusMinutes(queryBufferMinutes)

        val startInstant = bufferedStartTime.toInstant()
        val endInstant = sampleEndTime.toInstant().let { end -> if (startInstant > end) startInstant.plusSeconds(60 * queryBufferMinutes) else end }
        val timeRange = TimeRangeFilter.between(startInstant, endInstant)

        // The buffered range brings in earlier sessions, so the backward gap extension in the
        // filter has sessions before bedtime to reach.
        val sleepSamples = HealthConnectUtils.getSleepSamples(context, timeRange)
        // The filter uses the bedtime itself as its bed-time bound, not the buffered start.
        return Byod.filterSamplesInSleepWindow(sampleStartTime.toInstant(), sampleEndTime.toInstant(), sleepSamples)
    }

    /**
     * Adds the minutes to the start of the display date in that date's own zone. java.time adds
     * them on the instant timeline, so on a day with a clock change the local time differs from
     * the plain minute count.
     */
    private fun atMinutesFromMidnight(mins: Long, baseDateTime: ZonedDateTime) =
        baseDateTime.toLocalDate().atStartOfDay(baseDateTime.zone).plusMinutes(mins)

    /**
     * Orders sessions with the latest start first. filterSamplesInSleepWindow relies on this order
     * when it picks the earliest and latest sessions and when it walks the before and after lists.
     */
    class StartTimeDescending :Comparator<SleepSessionData>{

        override fun compare(lphs1: SleepSessionData, lphs2: SleepSessionData)
        = lphs2.startTime.compareTo(lphs1.startTime)
    }

    /**
     * If no sessions are found, metrics are null and the source fields become empty strings. The
     * target times are minutes from midnight of the display date, and a wake time before the bed
     * time is moved to the next day.
     */
    suspend fun getRecordByDisplayDate(context: Context, displayDate: ZonedDateTime, targetWakeTime: Long, targetBedTime: Long): BYODSleepRecord {
        // Sessions come back latest first, or null when nothing survives filtering; in that case
        // metrics stay null.
        val sleepSessions = getSleepSessionByDisplayDate(context, displayDate, targetWakeTime, targetBedTime)
        val hypnogram = sleepSessions?.let { SleepStageAnalyzer.buildHypnogram( it ) }
        val metrics = hypnogram?.let {
            SleepStageAnalyzer.summarize( hypnogram )
        }
        displayDate.toLocalDate().atStartOfDay(displayDate.zone)
        // Metadata comes only from the first stage of the latest-starting session. sourceDeviceId
        // receives the device manufacturer, and osVersion and sourceAppVersion stay null.
        val metaData = sleepSessions?.getOrNull(0)?.stages?.getOrNull(0)?.metadata
        val metaDataRec = BYODMetaData(
            targetWakeTime = java.util.Date.from(atMinutesFromMidnight(targetWakeTime, displayDate).let { if (targetWakeTime < targetBedTime) it.plusDays(1) else it }.toInstant()),
            targetBedTime = java.util.Date.from(atMinutesFromMidnight(targetBedTime, displayDate).toInstant()),
            sourceAppId = metaData?.dataOrigin?.packageName  ?: "",
            hostDevice = metaData?.device?.model  ?: "",
            sourceDeviceId = metaData?.device?.manufacturer  ?: "",
            recordDate = java.util.Date.from(displayDate.toLocalDate().atStartOfDay(displayDate.zone).toInstant())
            )
        return BYODSleepRecord( metaData = metaDataRec,  metrics = metrics )
    }

    /**
     * Returns every sleep session from the given moment onward, with no upper bound. The millis
     * are first turned into a local date-time in the device's default zone.
     */
    public suspend fun getSleepSessionsOnDate(context: Context, epochMillis: Long) : List<SleepSessionData>? {
        val startInstant = Instant.ofEpochMilli(epochMillis)
        val localDateTimeEnd = LocalDateTime.ofInstant(startInstant, TimeZone.getDefault().toZoneId())
        val timeRange = TimeRangeFilter.after( localDateTimeEnd )

        return HealthConnectUtils.getSleepSamples(context, timeRange)
    }

    /**
     * Returns sessions in latest-first order, or null when no session has a light, deep or REM
     * stage or when none falls inside the widened window.
     */
    fun filterSamplesInSleepWindow(bedTime:Instant, wakeTime:Instant, samples : List<SleepSessionData>) : List<SleepSessionData>?{
        val sleepSamples = samples.sortedWith(StartTimeDescending())
        val samplesInSleepWindow  = ArrayList<SleepSessionData>()

        // A session counts if any one of its stages is light, deep or REM; a session with only
        // awake or unknown stages is left out.
        sleepSamples.forEach{sample ->
            // keep samples with stages that are included in sleep staging
            sample.stages.any{stage ->
                (stage.stage == SleepStageType.STAGE_TYPE_LIGHT.value
                        || stage.stage == SleepStageType.STAGE_TYPE_DEEP.value
                        || stage.stage == SleepStageType.STAGE_TYPE_REM.value)
            }
                .also {include -> if(include) samplesInSleepWindow.add(sample)}
        }
        StringBuilder().append("sleepSamples samplesInSleepWindow:").append(samplesInSleepWindow.size)

        // Because the input is latest first, this list runs from the session nearest bedtime back
        // to the earliest one.
        val samplesBeforeSleepWindow = ArrayList<SleepSessionData>()
        samplesInSleepWindow.forEach{sample ->
            // create a list of samples prior to selected sleep range start time
            if(sample.startTime < bedTime) samplesBeforeSleepWindow.add(sample);
        }
        StringBuilder().append("sleepSamples samplesBeforeSleepWindow:").append(samplesBeforeSleepWindow.size)

        // This list is also latest first, so the extension loop below walks it in reverse,
        // starting from the earliest session after wake time.
        val samplesAfterWaketime = ArrayList<SleepSessionData>()
        samplesInSleepWindow.forEach{sample ->
            // create a list of samples after the selected wake time
            if(sample.startTime > wakeTime)
                samplesAfterWaketime.add(sample)
        }
        StringBuilder().append("sleepSamples     samplesAfterWaketime:").append(samplesAfterWaketime.size)


        //** adjust sleep window by up to 180 minutes prior to selectedStartTime until >= 180 minute
        //** gap is detected

        if(samplesInSleepWindow.isEmpty()) {
            return null
        }

        // In descending order, the last session inside the window is the earliest-starting and the
        // first is the latest.
        var firstSleepSample = samplesInSleepWindow.lastOrNull { it.startTime >= bedTime && it.startTime <= wakeTime } ?: samplesInSleepWindow.last()
        var lastSleepSample = samplesInSleepWindow.firstOrNull { it.startTime >= bedTime && it.startTime <= wakeTime } ?: samplesInSleepWindow.first()
        // The gap is the current first session's start minus the candidate's end, cut to whole
        // minutes. Overlapping sessions give negative gaps and always extend the window. Example:
        // the first session starts 23:00 and a candidate ends 21:10, a gap of 110, so the
        // candidate becomes first; a later candidate ending 17:00 against a 20:30 start gives 210
        // and stops the loop.
        for (it in samplesBeforeSleepWindow.indices) {
            val sampleGapStart = firstSleepSample.startTime;
            val sampleGapEnd = samplesBeforeSleepWindow[it].endTime
            val gapSecs = sampleGapStart.epochSecond - sampleGapEnd.epochSecond
            val gapMins = gapSecs/60
            if(gapMins < 180) {
                firstSleepSample = samplesBeforeSleepWindow[it]
            } else {
                break;  // greater than 180 minutes between samples, stop adding elements from before
            }
        }

        // The same rule applies going forward: the gap is the candidate's start minus the current
        // last session's end, and the first gap of 180 minutes or more ends the extension.
        for (it in samplesAfterWaketime.indices.reversed()) {
            val sampleGapStart = samplesAfterWaketime[it].startTime;
            val sampleGapEnd = lastSleepSample.endTime;
            val gapSecs = sampleGapStart.epochSecond - sampleGapEnd.epochSecond
            val gapMins = gapSecs/60;
            if(gapMins < 180) {
                lastSleepSample = samplesAfterWaketime[it]
            } else {
                break;  // greater than 180 minutes between samples, stop adding elements from after
            }
        }
        // Filters the full sorted list, not only the staged sessions. A session without light,
        // deep or REM stages is still returned when it lies between the first session's start and
        // the last session's end.
        return sleepSamples
            .filter { sampleSession ->
                // keep sessions inside the adjusted window
                (sampleSession.startTime >= firstSleepSample.startTime
                        && sampleSession.endTime <= lastSleepSample.endTime)
            }
            .run { if( this.isEmpty() ) null else this }
    }

    /**
     * Emits one payload entry per stage, with times formatted to six fraction digits and an offset
     * such as +0100, or Z at zero. A null list yields an empty result.
     */
    fun toByodRecords(healthConnectPayloadRecords: List<SleepSessionData>?) : List<HealthConnectPayload.Data.Sleep> {
        var byodSleepRecords = ArrayList<HealthConnectPayload.Data.Sleep>()

        val dateFormatter = DateTimeFormatter.ofPattern( "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXX");
        healthConnectPayloadRecords?.forEach { session ->
            session.stages.forEach {
                val sourceApp = session.metadata?.dataOrigin?.packageName ?: ""
                val hostDevice = session.metadata?.device?.model ?: ""
                val osVersion = ""
                val sourceAppVersion = ""
                val stage = it.stage
                try {
                    // Stage start times use the session's start offset, and end times use its end
                    // offset. If formatting throws, only that stage is dropped and the loop goes
                    // on.
                    val startDate = it.startTime.atZone(session.startZoneOffset).format(dateFormatter)
                    val endDate = it.endTime.atZone(session.endZoneOffset).format(dateFormatter)

                    byodSleepRecords.add(
                        HealthConnectPayload.Data.Sleep(
                            stage = stage,
                            sourceAppId = sourceApp,
                            hostDevice = hostDevice,
                            startDate = startDate,
                            endDate = endDate,
                            sourceAppVersion = sourceAppVersion,
                            oSVersion = osVersion)
                    )
                } catch (ex: Exception) {
                    StringBuilder().append("catch: ").append(ex.message)
                }
            }
        }
        return byodSleepRecords
    }

}
