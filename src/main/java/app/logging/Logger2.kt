package app.logging

import timber.log.Timber

/**
 * The app's logger, written through Timber.
 */
object Logger2 {

    /** The logger itself, for callers that name it as `Logger2.instance`. */
    val instance get() = this

    fun debug(message: String) {
        Timber.d(message)
    }

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    fun warn(t: Throwable) {
        Timber.w(t)
    }

    /** Logs a failure as an error. */
    fun logError(t: Throwable) {
        Timber.e(t)
    }

    fun error(t: Throwable) {
        Timber.e(t)
    }

    fun w(t: Throwable) {
        Timber.w(t)
    }

    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    fun e(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    /**
     * Writes a caught throwable at debug level.
     */
    fun d(t: Throwable) {
        Timber.d(t)
    }

    /**
     * Reports a caught throwable that the app could not handle, with an optional note.
     */
    fun report(t: Throwable, message: String? = null) {
        Timber.e(t, message)
    }

    /**
     * Writes a caught throwable that was handled.
     */
    fun log(t: Throwable) {
        Timber.w(t)
    }

    fun info(message: String) {
        Timber.i(message)
    }

    /**
     * Reports a failed operation with a note saying what failed.
     */
    fun reportFailure(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    /**
     * Writes under a fixed tag.
     */
    class TaggedLogger(private val tag: String) {
        fun debug(message: String) {
            Timber.tag(tag).d(message)
        }
    }
}
