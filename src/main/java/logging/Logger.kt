/*
 * Each call is passed to a Tagged writer that formats the text and writes it with Log.println at a
 * priority chosen by the method. The static methods go to a shared writer under the tag "Drive".
 * Methods that take a throwable write its stack trace at error level; d writes it at debug level.
 */
package logging

import android.util.Log

/**
 * The app's log: formats the message (String.format when arguments are given) and writes it to
 * the Android log. Java calls it statically, Kotlin also through `Logger.instance`;
 * `tag`/`withTag` give a logger that writes under another tag.
 */
object Logger {
    /**
     * The single shared writer for the static methods.
     */
    private val app = Tagged("Drive")

    @JvmStatic
    val instance: Logger get() = this

    /**
     * tag and withTag build a new writer on every call; keep the result to reuse it.
     */
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun withTag(tag: String): Tagged = Tagged(tag)

    @JvmStatic fun log(message: String?, vararg args: Any?) = app.log(message, *args)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = app.debug(message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = app.info(message, *args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = app.warn(message, *args)
    @JvmStatic fun error(message: String?, vararg args: Any?) = app.error(message, *args)
    @JvmStatic fun error(throwable: Throwable?) = app.error(throwable)
    @JvmStatic fun d(throwable: Throwable?) = app.debug(Log.getStackTraceString(throwable))
    @JvmStatic fun logError(message: String?) = app.error(message)
    @JvmStatic fun logError(throwable: Throwable?) = app.error(throwable)
    @JvmStatic fun logException(throwable: Throwable?) = app.error(throwable)
    @JvmStatic fun exception(throwable: Throwable?) = app.error(throwable)
    @JvmStatic fun exceptionWithMessage(throwable: Throwable?, message: String?) = app.error(throwable, message)

    class Tagged(private val tag: String) {
        fun log(message: String?, vararg args: Any?) = write(Log.DEBUG, message, args)
        fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, message, args)
        fun info(message: String?, vararg args: Any?) = write(Log.INFO, message, args)
        fun warn(message: String?, vararg args: Any?) = write(Log.WARN, message, args)
        fun error(message: String?, vararg args: Any?) = write(Log.ERROR, message, args)
        // The message, if not null, comes first, then a newline, then the stack trace.
        fun error(throwable: Throwable?, message: String? = null) =
            write(Log.ERROR, listOfNotNull(message, Log.getStackTraceString(throwable)).joinToString("\n"), emptyArray())
        fun exception(throwable: Throwable?) = error(throwable)

        private fun write(priority: Int, message: String?, args: Array<out Any?>) {
            // Formats only when there are arguments: "took %d ms" with 12 gives "took 12 ms",
            // while with no arguments a "%" is printed as is; a null message is written as "null".
            val text = if (message != null && args.isNotEmpty()) String.format(message, *args) else message.toString()
            Log.println(priority, tag, text)
        }
    }
}
