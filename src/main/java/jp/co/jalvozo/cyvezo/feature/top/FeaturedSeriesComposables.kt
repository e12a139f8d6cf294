/*
 * Compose previews for the featured-series UI, each filling the real composables with sample data
 * and no-op callbacks. The public previews either wrap an item preview in a Surface or render the
 * whole section from a loaded UiState. progressPreview shows only the loading indicator.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode
import app.view.FullScreenLoadingIndicator
import app.view.UiState

internal object FeaturedSeriesComposables {

    @Composable
    fun buttonPreview() {
        val preview = previewFeaturedSeries("")
        showFeaturedSeriesItem(
            item = preview,
            onSeriesAction = {},
            onOtherAction = {}
        )
    }

    /**
     * Private, so it is reached only through surfacePreview.
     */
    @Composable
    private fun itemPreview() {
        val preview = previewHighlightedSeries("")
        showHighlightedFeaturedSeriesItem(preview, {}, {})
    }

    @Composable
    fun surfaceWithButtonPreview() {
        Surface { buttonPreview() }
    }

    @Composable
    fun surfacePreview() {
        Surface { itemPreview() }
    }

    @Composable
    fun seriesPreview() {
        // Builds a loaded state with one highlighted series keyed "0" and three regular series
        // keyed "0", "1" and "2", so both kinds of item appear together.
        val state = UiState<FeaturedSeriesCollectionNode>(
            data = FeaturedSeriesCollectionNode(
                id = "",
                title = "title",
                description = "description",
                highlightedSeriesList = listOf(previewHighlightedSeries("0")),
                seriesList = (0 until 3).map {
                    previewFeaturedSeries(it.toString())
                }
            )
        )
        FeaturedSeries(
            state = state,
            onSeriesAction = {},
            onOtherAction = {},
            onItemSelected = {},
            onSeriesToggled = { _, _ ->  }
        )
    }

    @Composable
    fun progressPreview() {
        FullScreenLoadingIndicator()
    }

}
