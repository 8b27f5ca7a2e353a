/*
 * Turns sleep session data into a hypnogram of 30-second epochs, then derives epoch counts and
 * times from it. buildHypnogram sorts sessions by start, walks each session's stages in order,
 * pads gaps with unknown epochs and fills each stage's span with its mapped value. summarize
 * counts epochs by value and turns epoch indexes into times at two epochs per minute, measured
 * from the hypnogram's start.
 */
package app.byod

import com.ixnevex.drive.models.SleepSessionData
import java.time.Duration
import java.time.temporal.ChronoUnit

object SleepStageAnalyzer {
    fun buildHypnogram(samples: List<SleepSessionData>): Hypnogram {
        // Epoch i covers the 30 seconds starting at startTime plus 30*i seconds.
        val stages = mutableListOf<Int>()
        // Orders sessions by start time, earliest first, so the epochs run forward from the
        // night's start. On an empty list first() throws NoSuchElementException.
        val sorted = samples.sortedWith(StartTimeComparator())
        val startTime = sorted.first().startTime
        sorted.forEach { session ->
            session.stages.forEach { stage ->
                "stage: ${stage.startTime} -- ${stage.endTime}"
                // Measures from where the next epoch would begin to the stage start: with 10
                // epochs after 22:00 the cursor is 22:05, so a stage at 22:06 gives a 60-second
                // gap and two unknown epochs.
                val gap = Duration.between(startTime.plus(stages.size * 30L, ChronoUnit.SECONDS), stage.startTime)
                // An overlapping stage gives a negative gap and no padding; a 45-second gap adds
                // one epoch because division truncates.
                if (!gap.isNegative) {
                    (1..gap.seconds / 30).forEach { _ -> stages.add(SleepStageType.STAGE_TYPE_UNKNOWN.value) }
                }
                val period = Duration.between(stage.startTime, stage.endTime)
                // A stage ending before it starts adds nothing; a 75-second stage adds two epochs
                // and drops the last 15 seconds.
                if (!period.isNegative) {
                    // one epoch per 30 seconds
                    val epochs = period.seconds / 30
                    "duration: $period ---- epochs:$epochs"
                    val mapped = SleepStageType.toHypnogramValue(stage.stage)
                    (1..epochs).forEach { _ ->
                        stages.add(mapped)
                    }
                }
            }
        }
        return Hypnogram(startTime, stages)
    }

    fun summarize(hypnogram: Hypnogram): HypnogramMetrics {
        val lightEpochs = hypnogram.stages.count { it == SleepStageType.STAGE_TYPE_LIGHT.value }
        val deepEpochs = hypnogram.stages.count { it == SleepStageType.STAGE_TYPE_DEEP.value }
        val remEpochs = hypnogram.stages.count { it == SleepStageType.STAGE_TYPE_REM.value }
        val unknownEpochs = hypnogram.stages.count { it == SleepStageType.STAGE_TYPE_UNKNOWN.value }
        val firstEpochIndex = hypnogram.stages.indexOfFirst {
            // Index of the first epoch holding the DriveAnalytics LIGHT, DEEP or REM value, or -1
            // when there is none.
            it == DriveAnalytics.LIGHT.value || it == DriveAnalytics.DEEP.value || it == DriveAnalytics.REM.value
        }
        val lastEpochIndex = hypnogram.stages.indexOfLast {
            it == DriveAnalytics.LIGHT.value || it == DriveAnalytics.DEEP.value || it == DriveAnalytics.REM.value
        }
        // Counts out-of-bed epochs, not separate runs of them.
        val numAwakenings = hypnogram.stages.count { it == SleepStageType.STAGE_TYPE_OUT_OF_BED.value }
        val summary = HypnogramMetrics(
            hypnogram = hypnogram,
            startDate = hypnogram.startDate,
            endDate = hypnogram.startDate.plus((hypnogram.stages.size / 2).toLong(), ChronoUnit.MINUTES),
            numEpochs = hypnogram.stages.size,
            lightEpochs = lightEpochs,
            deepEpochs = deepEpochs,
            remEpochs = remEpochs,
            sleepEpochs = lightEpochs.plus(deepEpochs).plus(remEpochs),
            wakeEpochs = hypnogram.stages.count { it == DriveAnalytics.WAKE.value },
            timeInBedEpochs = hypnogram.stages.size.minus(numAwakenings).minus(unknownEpochs),
            unknownEpochs = unknownEpochs,
            numAwakenings = numAwakenings
        )
        // With no matching sleep epoch both indexes are -1 and the sleep-window fields keep their
        // defaults.
        if (firstEpochIndex != -1 && lastEpochIndex != -1) {
            summary.firstSleepEpochIndex = firstEpochIndex
            summary.lastSleepEpochIndex = lastEpochIndex
            // Wake epochs between the first and last sleep epochs, both ends included.
            summary.wasoEpochs =
                hypnogram.stages.slice(firstEpochIndex..lastEpochIndex).count { it == DriveAnalytics.WAKE.value }
            summary.firstSleepEpochDate = hypnogram.startDate.plus(
                (firstEpochIndex / 2).toLong(),
                ChronoUnit.MINUTES
            )
            // Adding one marks the end of the last sleep epoch: index 9 gives 10 / 2 = 5 minutes
            // after the start.
            summary.lastSleepEpochDate = hypnogram.startDate.plus(
                ((lastEpochIndex + 1) / 2).toLong(),
                ChronoUnit.MINUTES
            )
        }
        return summary
    }

    /**
     * Orders sessions by ascending start time.
     */
    class StartTimeComparator : Comparator<SleepSessionData> {
        override fun compare(a: SleepSessionData, b: SleepSessionData): Int =
            a.startTime.compareTo(b.startTime)
    }


}
