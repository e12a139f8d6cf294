/*
 * Describes one recomposition of a named composable: its count, parameter changes and unstable
 * names.
 */
package compose.recomposition

data class RecompositionEvent(
    val composableName: String,
    val tag: String,
    val recompositionCount: Int,
    val parameterChanges: List<ParameterChange>,
    val unstableParameters: List<String>,
)
