/*
 * Nullable score, duration and readiness; refresh is a suspending no-op unless overridden.
 */
package app.progress

import kotlin.time.Duration

interface ReadingProgress {
    val score: Double?
    val duration: Duration?
    val isReady: Boolean?

    suspend fun refresh() {}
}
