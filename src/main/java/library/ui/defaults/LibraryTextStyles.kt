/*
 * Text styles, line limits and overflow modes for library entries. libraryTextStyles leaves every
 * style null by default, and derives nameOverflow and the version and license line limits from
 * overflow and nameMaxLines.
 */
package library.ui.defaults

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Stable
interface LibraryTextStyles {
    val nameStyle: TextStyle?
    val nameMaxLines: Int
    val versionStyle: TextStyle?
    val licenseStyle: TextStyle?

    val versionMaxLines: Int
    val descriptionStyle: TextStyle?
    val descriptionMaxLines: Int
    val licenseMaxLines: Int
    val authorStyle: TextStyle?
    val badgeStyle: TextStyle?
    val overflow: TextOverflow
    val nameOverflow: TextOverflow
}
