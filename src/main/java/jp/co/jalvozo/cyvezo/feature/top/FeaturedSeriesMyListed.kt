package jp.co.jalvozo.cyvezo.feature.top

import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode
import app.viewmodel.Bookmark

/** Whether a series of a featured collection is in my list; both of its row types carry it. */
internal val Bookmark.mylisted: Boolean
    get() = when (this) {
        is FeaturedSeriesCollectionNode.HighlightedSeriesList -> mylisted
        is FeaturedSeriesCollectionNode.SeriesList -> mylisted
        else -> false
    }
