/*
 * The sink to which RecompositionTracker forwards events while it is enabled.
 */
package compose.recomposition

interface RecompositionLogger {
    fun log(event: RecompositionEvent)
}
