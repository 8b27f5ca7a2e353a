/*
 * Maps sleep stage names to their integer codes.
 */
package app.byod

enum class SleepStageType(val value: Int) {
    STAGE_TYPE_UNKNOWN(0),
    STAGE_TYPE_AWAKE(1),
    STAGE_TYPE_ASLEEP_UNKNOWN(2),
    STAGE_TYPE_OUT_OF_BED(3),
    STAGE_TYPE_LIGHT(4),
    STAGE_TYPE_DEEP(5),
    STAGE_TYPE_REM(6),
    STAGE_TYPE_AWAKE_IN_BED(7);

    companion object {
        /**
         * Returns the input unchanged when it matches a listed code; any other number throws
         * NoSuchElementException.
         */
        fun toHypnogramValue(lookupValue: Int) = SleepStageType.values().first { it.value == lookupValue }.value
    }
}
