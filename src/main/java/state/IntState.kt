package state

/**
 * Read side of an int-valued state holder.
 */
interface IntState {
    val value: Int
}
