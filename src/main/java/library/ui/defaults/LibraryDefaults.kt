/*
 * Builds the default styling bundles for a library list UI: each composable factory takes
 * overridable parameters and wraps them in the implementation of the matching interface. Some
 * defaults build on others, as libraryPadding gets its chip paddings from chipPadding and
 * libraryTextStyles derives several values from earlier parameters.
 */
package library.ui.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LibraryDefaults {
    @Composable
    fun chipPadding(
        padding: PaddingValues = PaddingValues(
            top = 8.dp,
            end = 4.dp
        ),
        textPadding: PaddingValues = PaddingValues(
            horizontal = 6.dp,
            vertical = 0.dp
        ),
    ): ChipPadding {
        return ChipPaddingImpl(
            padding = padding,
            textPadding = textPadding
        )
    }

    @Composable
    fun libraryDimensions(
        horizontalSpacing: Dp = 0.dp,
        verticalSpacing: Dp = 16.dp,
    ): LibraryDimensions {
        return LibraryDimensionsImpl(
            horizontalSpacing = horizontalSpacing,
            verticalSpacing = verticalSpacing
        )
    }

    @Composable
    fun libraryPadding(
        contentPadding: PaddingValues = PaddingValues(16.dp),
        licensePadding: PaddingValues = PaddingValues(0.dp),
        chipPadding: ChipPadding = chipPadding(padding = PaddingValues(start = 8.dp)),
        versionPadding: ChipPadding = chipPadding(),
        licenseStyle: ChipPadding = chipPadding(),
        chipSpacing: Dp = 2.dp,
        iconSpacing: Dp = 8.dp,
    ): LibraryPadding {
        return LibraryPaddingImpl(
            contentPadding = contentPadding,
            licensePadding = licensePadding,
            chipPadding = chipPadding,
            versionPadding = versionPadding,
            licenseStyle = licenseStyle,
            chipSpacing = chipSpacing,
            iconSpacing = iconSpacing,
        )
    }

    @Composable
    fun libraryShapes(
        shape: Shape = RoundedCornerShape(CornerSize(50)),
    ): LibraryShapes {
        return LibraryShapesImpl(
            shape = shape,
        )
    }

    @Composable
    fun libraryTextStyles(
        overflow: TextOverflow = TextOverflow.Ellipsis,
        nameStyle: TextStyle? = null,
        nameMaxLines: Int = 1,
        nameOverflow: TextOverflow = overflow,
        versionStyle: TextStyle? = null,
        versionMaxLines: Int = nameMaxLines,
        licenseStyle: TextStyle? = null,
        licenseMaxLines: Int = nameMaxLines,
        descriptionStyle: TextStyle? = null,
        descriptionMaxLines: Int = 3,
        authorStyle: TextStyle? = null,
        badgeStyle: TextStyle? = null,
    ): LibraryTextStyles {
        return LibraryTextStylesImpl(
            overflow = overflow,
            nameStyle = nameStyle,
            nameMaxLines = nameMaxLines,
            nameOverflow = nameOverflow,
            versionStyle = versionStyle,
            versionMaxLines = versionMaxLines,
            licenseStyle = licenseStyle,
            licenseMaxLines = licenseMaxLines,
            descriptionStyle = descriptionStyle,
            descriptionMaxLines = descriptionMaxLines,
            authorStyle = authorStyle,
            badgeStyle = badgeStyle
        )
    }

    /**
     * Text follows the theme's onBackground colour unless given.
     */
    @Composable
    fun libraryColors(
        textColor: Color = MaterialTheme.colorScheme.onBackground,
    ): LibraryColors {
        return LibraryColorsImpl(textColor = textColor)
    }
}
