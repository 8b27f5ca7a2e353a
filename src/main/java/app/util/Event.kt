package app.util

/**
 * A value sent through LiveData that is to be handled once: the first getContentIfNotHandled
 * returns it, later calls return null.
 */
open class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
