/*
 * Exposes a single process-wide handler that prints a marker line and the throwable's stack trace.
 */
package app.errors

object UnhandledExceptionHandler {
    private val defaultHandler: (Throwable) -> Unit = { throwable ->
        println("Apollo: unhandled exception")
        throwable.printStackTrace()
    }
    val handler: (Throwable) -> Unit = defaultHandler

}
