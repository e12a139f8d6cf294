/*
 * Exposes a current position and a total for progress display.
 */
package app.ui

interface ProgressCounter {
    val total: Int
    val current: Int
}
