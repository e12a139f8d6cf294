package app.catalog

data class ResponseSeriesListModel(
        val hasNextPage: Boolean,
        val result: List<BackLinkPageItem>
) {
    /**
     * Appends the later page in order, taking hasNextPage from that page.
     */
    operator fun plus(series: ResponseSeriesListModel): ResponseSeriesListModel {
        return ResponseSeriesListModel(
                hasNextPage = series.hasNextPage,
                result = result + series.result
        )
    }

    val count: Int get() = result.size
}
