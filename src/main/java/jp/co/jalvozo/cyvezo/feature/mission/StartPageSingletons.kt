/*
 * Holds a shared composable lambda that draws the label of the start page button from a string
 * resource.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Content of a TextButton on the start page.
internal object StartPageSingletons {
    /**
     * Stored once, so every caller passes the same lambda instance.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.mission_start_page_button))
    }
}
