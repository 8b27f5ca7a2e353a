package app.util

/** The value, or 0 where there is none. */
fun Float?.orZero(): Float = this ?: 0f

/** The value, or 0 where there is none. */
fun Int?.orZero(): Int = this ?: 0
