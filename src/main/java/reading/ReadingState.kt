/*
 * Reading progress: either not yet started, or a number plus a read flag.
 */
package reading

sealed class ReadingState {
    object Initial : ReadingState()
    data class Reading(val number: Float, val isRead: Boolean) : ReadingState()
}
