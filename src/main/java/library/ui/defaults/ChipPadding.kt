/*
 * Declares the chip padding contract and the immutable holders behind the licence list's style
 * interfaces; every class here only stores its constructor values and returns them as the
 * interface's properties. @Immutable tells Compose these values never change after construction,
 * so new styling needs a new instance. LibrariesContainer reads them through LibraryDefaults and
 * falls back to MaterialTheme typography wherever a text style is null.
 */
package library.ui.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Padding of a chip in the licence list: outside the chip and around its text.
 */
@Stable
interface ChipPadding {
    /**
     * Padding outside the chip; LibrariesContainer passes it as the chip's own modifier padding.
     */
    val padding: PaddingValues
    /**
     * Padding inside the chip, around its text.
     */
    val textPadding: PaddingValues
}

/* The values that the LibraryDefaults builders wrap. */

@Immutable
internal class ChipPaddingImpl(
    override val padding: PaddingValues,
    override val textPadding: PaddingValues,
) : ChipPadding

@Immutable
internal class LibraryDimensionsImpl(
    override val horizontalSpacing: Dp,
    override val verticalSpacing: Dp,
) : LibraryDimensions

/**
 * licenseStyle is a ChipPadding, not a text style: LibrariesContainer uses its padding around each
 * licence chip and its textPadding around the licence name, while only the outer padding of
 * versionPadding is used.
 */
@Immutable
internal class LibraryPaddingImpl(
    override val contentPadding: PaddingValues,
    override val licensePadding: PaddingValues,
    override val chipPadding: ChipPadding,
    override val versionPadding: ChipPadding,
    override val licenseStyle: ChipPadding,
    override val chipSpacing: Dp,
    override val iconSpacing: Dp,
) : LibraryPadding

@Immutable
internal class LibraryShapesImpl(override val shape: Shape) : LibraryShapes

/**
 * The nullable styles mean "use the theme default": LibrariesContainer substitutes a MaterialTheme
 * typography entry when one is null.
 */
@Immutable
internal class LibraryTextStylesImpl(
    override val overflow: TextOverflow,
    override val nameStyle: TextStyle?,
    override val nameMaxLines: Int,
    override val nameOverflow: TextOverflow,
    override val versionStyle: TextStyle?,
    override val versionMaxLines: Int,
    override val licenseStyle: TextStyle?,
    override val licenseMaxLines: Int,
    override val descriptionStyle: TextStyle?,
    override val descriptionMaxLines: Int,
    override val authorStyle: TextStyle?,
    override val badgeStyle: TextStyle?,
) : LibraryTextStyles
