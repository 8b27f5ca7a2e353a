/*
 * Immutable pair of Int title and message values, compared by value as a data class.
 */
package com.ixnevex.drive.models

data class ErrorDialog(val title: Int, val message: Int)
