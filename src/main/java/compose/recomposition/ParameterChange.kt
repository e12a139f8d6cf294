/*
 * Records one parameter's old and new values, whether it changed, and its stability.
 */
package compose.recomposition

data class ParameterChange(
    val name: String,
    val type: String,
    val oldValue: Any?,
    val newValue: Any?,
    val changed: Boolean,
    val stable: Boolean,
)
