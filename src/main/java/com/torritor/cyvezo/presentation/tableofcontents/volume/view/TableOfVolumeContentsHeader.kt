/*
 * Draws the volume contents sheet's header as one centred text label. Callers can extend the
 * layout through modifier, and the full width and minimum height are always chained after it.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.labelTextStyle
import app.view.StringIds

/**
 * The sheet's header row: the contents label centred across the full width.
 */
@Composable
internal fun Header(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(StringIds.volumeContentsLabel),
            style = labelTextStyle(MaterialTheme.typography),
        )
    }
}
