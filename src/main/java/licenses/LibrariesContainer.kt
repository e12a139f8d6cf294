/*
 * Renders the open-source licence list as a lazy column of library rows, styled from the
 * LibraryDefaults values. A single piece of remembered state, the tapped library, ties the rows to
 * the licence dialog. A tap on a row sets that state, which shows an AlertDialog. Dismissing the
 * dialog or pressing OK clears it again.
 */
package licenses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.libraries.chip.LibraryChip
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import library.ui.defaults.LibraryDefaults
import ui.license.formatAuthors

/**
 * The licence list: one row per library (name, version, authors, licence chips). Tapping a row
 * opens its licence text in a dialog.
 */
@Composable
fun LibrariesContainer(
    libraries: Libs,
    modifier: Modifier = Modifier,
) {
    // The four style holders are read once per composition and shared by every row and by the
    // dialog.
    val colors = LibraryDefaults.libraryColors()
    val padding = LibraryDefaults.libraryPadding()
    val textStyles = LibraryDefaults.libraryTextStyles()
    val dimensions = LibraryDefaults.libraryDimensions()
    // Null means no dialog is open; remember keeps the tapped library across recompositions of
    // this composable.
    var openLibrary by remember { mutableStateOf<Library?>(null) }

    LazyColumn(modifier) {
        // Rows are keyed by uniqueId so each row stays tied to its library when the list changes;
        // LazyColumn requires these keys to be unique.
        items(libraries.libraries, key = { it.uniqueId }) { library ->
            Column(
                Modifier
                    .fillMaxWidth()
                    .clickable { openLibrary = library }
                    .padding(padding.contentPadding),
            ) {
                // The name takes all leftover width (weight 1f), which pushes the version to the
                // row's end and lets a long name be cut per nameOverflow instead of squeezing the
                // version.
                Row(horizontalArrangement = Arrangement.spacedBy(dimensions.horizontalSpacing)) {
                    Text(
                        library.name,
                        modifier = Modifier.weight(1f),
                        color = colors.textColor(),
                        style = textStyles.nameStyle ?: MaterialTheme.typography.titleMedium,
                        maxLines = textStyles.nameMaxLines,
                        overflow = textStyles.nameOverflow,
                    )
                    // The version text is left out entirely when the library has no
                    // artifactVersion.
                    library.artifactVersion?.let { version ->
                        Text(
                            version,
                            modifier = Modifier.padding(padding.versionPadding.padding),
                            color = colors.textColor(),
                            style = textStyles.versionStyle ?: MaterialTheme.typography.bodyMedium,
                            maxLines = textStyles.versionMaxLines,
                            overflow = textStyles.overflow,
                        )
                    }
                }
                // Blank author text, for example an empty string, skips the author line rather
                // than leaving an empty gap.
                val authors = formatAuthors(library)
                if (authors.isNotBlank()) {
                    Text(
                        authors,
                        color = colors.textColor(),
                        style = textStyles.authorStyle ?: MaterialTheme.typography.bodyMedium,
                    )
                }
                // With no licences there is no chip row, so licensePadding adds no empty space.
                if (library.licenses.isNotEmpty()) {
                    Row(
                        Modifier.padding(padding.licensePadding),
                        horizontalArrangement = Arrangement.spacedBy(padding.chipSpacing),
                    ) {
                        // One chip per licence, all in a single non-wrapping Row spaced by
                        // chipSpacing.
                        library.licenses.forEach { license ->
                            LibraryChip(modifier = Modifier.padding(padding.licenseStyle.padding)) {
                                Text(
                                    license.name,
                                    modifier = Modifier.padding(padding.licenseStyle.textPadding),
                                    style = textStyles.licenseStyle ?: MaterialTheme.typography.labelMedium,
                                    maxLines = textStyles.licenseMaxLines,
                                    overflow = textStyles.overflow,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog sits outside the LazyColumn, so it is drawn whichever row opened it and whatever
    // the scroll position.
    openLibrary?.let { library ->
        AlertDialog(
            onDismissRequest = { openLibrary = null },
            confirmButton = {
                TextButton(onClick = { openLibrary = null }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            title = { Text(library.name) },
            text = {
                Box(Modifier.verticalScroll(rememberScrollState())) {
                    // The body is wrapped in a vertical scroll so licence text taller than the
                    // dialog can still be read.
                    licenseDialogBody(library, colors)
                }
            },
        )
    }
}
