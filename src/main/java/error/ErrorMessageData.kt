/*
 * Pairs an error message with an optional action; a null action means none is offered.
 */
package error

data class ErrorMessageData(
    val message: String,
    val action: ErrorAction?,
)
