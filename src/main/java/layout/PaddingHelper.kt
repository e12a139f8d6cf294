package layout

import androidx.compose.foundation.layout.PaddingValues
import app.layout.plus

/** Padding arithmetic for lists laid out inside a Scaffold. */
object PaddingHelper {
    /** Side by side sum of [first] and [second]. */
    fun merge(first: PaddingValues, second: PaddingValues): PaddingValues = first + second
}
