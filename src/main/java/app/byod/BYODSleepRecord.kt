/*
 * Pairs a format version, which defaults to 1.0, with metadata, hypnogram metrics and an optional
 * sleep score.
 */
package app.byod

data class BYODSleepRecord(
    var version: String = "1.0",
    var metaData: BYODMetaData?,
    var metrics: HypnogramMetrics?,
    var sleepScore: Int? = null,
) {
    override fun toString(): String {
        return "BYODSleepRecord(version='$version', metaData=$metaData, metrics=$metrics, sleepScore=$sleepScore)"
    }
}
