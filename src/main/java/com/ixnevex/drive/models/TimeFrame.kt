/*
 * Holds an hour and a minute; both can be changed in place.
 */
package com.ixnevex.drive.models

data class TimeFrame(var hour: Int, var minute: Int)
