/*
 * Horizontal and vertical spacing, which libraryDimensions defaults to 0.dp and 16.dp.
 */
package library.ui.defaults

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
interface LibraryDimensions {
    val horizontalSpacing: Dp
    val verticalSpacing: Dp
}
