package library.ui.defaults

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the licence list: the text of its rows and of a licence's body.
 */
@Stable
interface LibraryColors {
    @Composable
    fun textColor(): Color
}

@Immutable
internal class LibraryColorsImpl(private val textColor: Color) : LibraryColors {
    @Composable
    override fun textColor(): Color = textColor
}
