/*
 * Mutable pair of header and body text, with value equality and copy from the data class.
 */
package com.ixnevex.drive.models

data class BedtimeReminder(var header: String, var body: String)
