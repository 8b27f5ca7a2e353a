/*
 * Stores an Int in Compose snapshot state, wrapping each write with IntStateValue.of and reading
 * back intValue.
 */
package state

import androidx.compose.runtime.mutableStateOf

class IntStateHolder(
    initialState: Int,
    private val callback: (IntStateValue) -> Boolean
) : IntState {

    private val state = mutableStateOf(IntStateValue.of(initialState))

    override val value: Int
        get() = state.value.intValue

    fun setValue(value: Int) {
        state.value = IntStateValue.of(value)
    }
}
