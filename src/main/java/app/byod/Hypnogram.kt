/*
 * Pairs a start instant with an ordered list of integer stage values.
 */
package app.byod

import java.time.Instant

data class Hypnogram (
	val startDate: Instant,
	val stages: List<Int>
		)
