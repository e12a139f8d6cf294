/*
 * Paddings and spacings for library entries, with separate ChipPadding values for chips, versions
 * and licenses, defaulted by libraryPadding.
 */
package library.ui.defaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
interface LibraryPadding {
    val contentPadding: PaddingValues
    val chipPadding: ChipPadding
    val chipSpacing: Dp
    val licensePadding: PaddingValues
    val versionPadding: ChipPadding
    val licenseStyle: ChipPadding
    val iconSpacing: Dp
}
