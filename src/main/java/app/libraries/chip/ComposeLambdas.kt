/*
 * Top-level composable lambda values, each built once by a factory on Author when the file's
 * properties first initialise, so callers can pass them around as ready-made slot content. The
 * four BoxScope lambdas draw a text with style and purchase info. The two FlowRowScope lambdas
 * render a License or an AuthorComment and also take padding, dimensions and shapes.
 */
package app.libraries.chip

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import library.ui.defaults.LibraryDimensions
import library.ui.defaults.LibraryPadding
import library.ui.defaults.LibraryShapes
import library.ui.defaults.LibraryTextStyles
import library.ui.defaults.PurchaseInfo
import metadata.entity.AuthorComment
import metadata.entity.License

val boxContent1: @Composable BoxScope.(
    text: String,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    typography: Typography,
) -> Unit
  = Author.boxContent1()
/**
 * Takes the same inputs as boxContent1 plus padding, dimensions and shapes, so the caller supplies
 * layout sizing.
 */
val boxContent2: @Composable BoxScope.(
    text: String,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    typography: Typography,
    padding: LibraryPadding,
    dimensions: LibraryDimensions,
    shapes: LibraryShapes,
) -> Unit
  = Author.boxContent2()
val boxContent3: @Composable BoxScope.(
    text: String,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    typography: Typography,
) -> Unit
  = Author.boxContent3()
val boxContent4: @Composable BoxScope.(
    text: String,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    typography: Typography,
) -> Unit
  = Author.boxContent4()

/**
 * Its first argument is a License, not a text, so the content it shows comes from that entity.
 */
val flowRowContent1: @Composable FlowRowScope.(
    license: License,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    padding: LibraryPadding,
    dimensions: LibraryDimensions,
    shapes: LibraryShapes,
) -> Unit
  = Author.flowRowContent1()

/**
 * The only lambda here with a callback, onChipClick, typed to take an AuthorComment, so click
 * handling stays with the caller.
 */
val flowRowContent2: @Composable FlowRowScope.(
    authorComment: AuthorComment,
    textStyles: LibraryTextStyles,
    purchaseInfo: PurchaseInfo,
    padding: LibraryPadding,
    dimensions: LibraryDimensions,
    shapes: LibraryShapes,
    onChipClick: (AuthorComment) -> Unit,
) -> Unit
  = Author.flowRowContent2()
