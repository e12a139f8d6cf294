/*
 * Holds the label text for an action that can accompany an error message.
 */
package error

data class ErrorAction(
    val actionLabel: String,
)
