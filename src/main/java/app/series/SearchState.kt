/*
 * Holds the series search screen state: the current results, a first-search flag and a loading
 * flag.
 */
package app.series

import discover.SeriesSearchResult

data class SearchState(
    val seriesSearchResult: SeriesSearchResult = SeriesSearchResult(),
    val isFirstSearch: Boolean = true,
    val isLoading: Boolean = false,
)
