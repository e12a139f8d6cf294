/*
 * Holds one composable lambda that renders a centred volume-contents label as a lazy-list item.
 * Because it is a property of an object, every caller passes the same lambda instance rather than
 * a new one each time it composes.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.labelTextStyle
import app.view.StringIds

internal object TableOfVolumeContentsSheetSingletons {
    /**
     * The box fills the width with a minimum height of 56dp and centres the text. The label is
     * resolved at composition, so it follows the current configuration.
     */
    val itemContentLambda: @Composable (LazyItemScope.() -> Unit) = {
        Box(
            modifier = Modifier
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
}
