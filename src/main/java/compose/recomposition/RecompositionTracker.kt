/*
 * Holds a global switch and a swappable logger; @Volatile makes changes made on one thread visible
 * to log calls on other threads.
 */
package compose.recomposition

object RecompositionTracker {
    @Volatile
    var logger: RecompositionLogger = DefaultRecompositionLogger()

    @Volatile
    var isEnabled: Boolean = true

    fun log(event: RecompositionEvent) {
        if (isEnabled) logger.log(event)
    }
}
