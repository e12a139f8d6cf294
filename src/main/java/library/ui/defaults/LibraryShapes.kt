/*
 * Holds a single Shape, which libraryShapes defaults to a 50 percent rounded pill.
 */
package library.ui.defaults

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape

@Stable
interface LibraryShapes {
    val shape: Shape
}
