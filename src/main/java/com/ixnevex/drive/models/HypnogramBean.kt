/*
 * Mutable sleep-stage entry with a count, optional start times kept as strings, and a highlight
 * index.
 */
package com.ixnevex.drive.models

data class HypnogramBean(var sleepStage: String = "",
                         var count: Int = 0,
                         var timeStart: String? = null,
                         var timeStartMil: String? = null,
                         var highlightIndex: Int = 0)
