package state

/**
 * Immutable int snapshot kept in Compose state; equal values compare equal, so writing the same
 * value again does not invalidate readers.
 */
data class IntStateValue(val intValue: Int) {
    companion object {
        fun of(value: Int): IntStateValue = IntStateValue(value)
    }
}
