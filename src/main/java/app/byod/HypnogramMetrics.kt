/*
 * Bundles a hypnogram with optional summary counts and first/last sleep instants. Every field
 * defaults to null, and the var fields can be filled in after construction.
 */
package app.byod

import java.time.Instant

data class HypnogramMetrics (
	val hypnogram: Hypnogram,
	val startDate: Instant? = null,
	val endDate: Instant? = null,
	var firstSleepEpochDate: Instant? = null,
	var lastSleepEpochDate: Instant? = null,
	var numAwakenings: Int? = null,
	val numEpochs: Int? = null,
	val lightEpochs: Int? = null,
	val deepEpochs: Int? = null,
	val remEpochs: Int? = null,
	val sleepEpochs: Int? = null,
	var wakeEpochs: Int? = null,
	val timeInBedEpochs: Int? = null,
	var wasoEpochs: Int? = null,
	val unknownEpochs: Int? = null,
	val absentEpochs: Int? = null,
	val sleepOnsetEpochs: Int? = null,
	var firstSleepEpochIndex: Int? = null,
	var lastSleepEpochIndex: Int? = null
) {
	/**
	 * Each half uses integer division, so 7 becomes 3. A null count stays null, and zero maps to
	 * 0.
	 */
	private val halfNumEpochs = if (numEpochs == 0) 0 else numEpochs?.div(2)
	private val halfSleepEpochs = if (sleepEpochs == 0) 0 else sleepEpochs?.div(2)

	private val halfLightEpochs = if (lightEpochs == 0) 0 else lightEpochs?.div(2)
	private val halfDeepEpochs = if (deepEpochs == 0) 0 else deepEpochs?.div(2)
	private val halfRemEpochs = if (remEpochs == 0) 0 else remEpochs?.div(2)

	/**
	 * These are computed once at construction, so later assignments to wakeEpochs or wasoEpochs
	 * leave these halves unchanged.
	 */
	private val halfWakeEpochs = if (wakeEpochs == 0) 0 else wakeEpochs?.div(2)
	private val halfWasoEpochs = if (wasoEpochs == 0) 0 else wasoEpochs?.div(2)

	private val halfTimeInBedEpochs = if (timeInBedEpochs == 0) 0 else timeInBedEpochs?.div(2)

	private val halfSleepOnsetEpochs = if (sleepOnsetEpochs == 0) 0 else sleepOnsetEpochs?.div(2)
}
