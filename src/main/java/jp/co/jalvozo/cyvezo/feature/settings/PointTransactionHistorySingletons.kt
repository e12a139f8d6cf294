/*
 * Holds two composable lambdas as vals on an object, so each call site gets the same lambda
 * instance rather than a new one per composition.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.LoadingIndicatorItem
import app.view.StringIds

object PointTransactionHistorySingletons {
    val ItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicatorItem()
    }
    /**
     * Row-scoped content, such as a button's label slot, showing only the point transaction label
     * text.
     */
    val ButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringIds.pointTransactionButtonLabel)
        )
    }
}
