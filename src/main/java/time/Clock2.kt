/*
 * Returns wall-clock epoch milliseconds, which can jump when the system clock changes.
 */
package time

fun currentTimeMillis(): Long = System.currentTimeMillis()
