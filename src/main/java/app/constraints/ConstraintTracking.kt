package app.constraints

import androidx.work.c_2
import androidx.work.impl.utils.futures.d_2
import c5.k_2

/**
 * Computed once when the file is loaded; getTag always returns this same value.
 */
private val TAG: String = k_2.i("ConstraintTrkngWrkr")

fun isUnmet(future: d_2<c_2.a_2>): Boolean {
    return isUnmetState(future)
}

fun isMet(future: d_2<c_2.a_2>): Boolean {
    return isMetState(future)
}

private fun isUnmetState(future: d_2<c_2.a_2>): Boolean {
    return future.p(c_2.a_2.a())
}

private fun isMetState(future: d_2<c_2.a_2>): Boolean {
    return future.p(c_2.a_2.b())
}

fun getTag(): String {
    return TAG
}
