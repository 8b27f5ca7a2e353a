package app.byod

/**
 * The hypnogram's stage values that the sleep analysis counts; a hypnogram holds Health Connect
 * stage values (SleepStageType), so these are the same numbers.
 */
enum class DriveAnalytics(val value: Int) {
    WAKE(SleepStageType.STAGE_TYPE_AWAKE.value),
    LIGHT(SleepStageType.STAGE_TYPE_LIGHT.value),
    DEEP(SleepStageType.STAGE_TYPE_DEEP.value),
    REM(SleepStageType.STAGE_TYPE_REM.value),
}
