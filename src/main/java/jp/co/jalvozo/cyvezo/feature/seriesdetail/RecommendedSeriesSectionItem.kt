/*
 * Wraps the recommended-series section as a list item. Content draws RecommendedSeriesSection
 * inside AppTheme.DaysTheme, full width with 20 dp bottom padding, and ignores its number
 * argument.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem
import app.viewmodel.SeriesBrief

/**
 * The ComposeItem argument is fnv1aHash of the title with a fixed prefix, so it depends only on
 * title: two instances with equal titles pass the same value.
 */
internal data class RecommendedSeriesSectionItem(
    private val title: String,
    private val seriesList: List<SeriesBrief>,
    private val onClick: (SeriesBrief) -> Unit,
) : ComposeItem(fnv1aHash("RecommendedSeriesSectionItem:$title")){

    @Composable
    override fun Content(number: Int) {
        AppTheme.DaysTheme {
            RecommendedSeriesSection(
                title = title,
                seriesList = seriesList,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 20.dp),
            )
        }
    }
}
