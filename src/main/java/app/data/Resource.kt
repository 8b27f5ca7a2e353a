package app.data

/**
 * The state of a load: still loading, done with its data, or failed with its error.
 */
sealed class Resource<out T>(val data: T? = null, val error: Throwable? = null) {
    val throwable: Throwable? get() = error

    class Loading<out T>(data: T? = null) : Resource<T>(data)
    class Success<out T>(data: T?) : Resource<T>(data)
    class Error<out T>(error: Throwable?, data: T? = null) : Resource<T>(data, error)
}
