/*
 * Holds the composable pieces of a series purchase history control as functions, plus ready-made
 * lambda fields that call them. The pieces are a list item that only shows a loading indicator, a
 * button label text and a help icon.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.LoadingIndicatorItem
import app.view.StringIds

internal object SeriesPurchaseHistoryComposables {

    @Composable
    fun LazyItemScope.SeriesPurchaseHistoryItemContent() {
        LoadingIndicatorItem()
    }

    /**
     * Created once when the object initialises, so every use passes the same lambda reference.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit =
        { SeriesPurchaseHistoryItemContent() }

    @Composable
    fun RowScope.SeriesPurchaseHistoryButtonLabelContent() {
        Text(text = stringResource(StringIds.series_purchase_history_button_label))
    }

    val buttonLabelLambda: @Composable RowScope.() -> Unit =
        { SeriesPurchaseHistoryButtonLabelContent() }

    @Composable
    fun SeriesPurchaseHistoryIconContent() {
        // The tint is the surrounding content colour at medium alpha, so it follows whatever
        // colour the caller's layout provides.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.HelpOutline,
            contentDescription = stringResource(StringIds.description_what_is_this),
            tint = LocalContentColor.current.copy(alpha = ContentAlpha.medium)
        )
    }

    val iconLambda =
        @Composable
        { SeriesPurchaseHistoryIconContent() }
}
