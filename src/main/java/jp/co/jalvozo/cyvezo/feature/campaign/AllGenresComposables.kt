/*
 * Exposes two prebuilt composable lambdas for a lazy grid: one draws a full-screen loading
 * indicator, the other a section header labelled with the all-genres string resource.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.view.FullScreenLoadingIndicator

object AllGenresComposables {
    val headerLambda: @Composable () -> Unit = { headerContent() }

    val itemLambda: @Composable LazyGridItemScope.() -> Unit = { itemContent() }

    @Composable
    private fun headerContent() {
        FullScreenLoadingIndicator()
    }

    @Composable
    private fun LazyGridItemScope.itemContent() {
        ListSectionHeaderItem(stringResource(R.string.all_genres_header))
    }
}
