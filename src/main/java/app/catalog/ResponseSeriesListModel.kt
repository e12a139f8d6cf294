/*
 * Holds a page of listed series, and plus appends pages while keeping the later page's hasNextPage
 * flag.
 */
package app.catalog

data class SeriesListModel(
        val hasNextPage: Boolean,
        val result: List<ListedSeriesInfo>
) {
    operator fun plus(series: SeriesListModel): SeriesListModel {
        return SeriesListModel(
                hasNextPage = series.hasNextPage,
                result = result + series.result
        )
    }

    val count: Int get() = result.size
}
