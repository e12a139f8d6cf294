/*
 * Abstract clock; subclasses supply the current time as a Long.
 */
package app.scheduler

abstract class TimeSource {
    abstract fun currentTime(): Long
}
