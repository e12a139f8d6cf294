/*
 * Collects the search words with the result pages loaded so far; pageCount adds up each page's
 * count.
 */
package discover

import app.catalog.SeriesListModel

data class SeriesSearchResult(
    val words: String = "",
    val pages: List<SeriesListModel> = emptyList()
) {

    constructor(words: String, page: SeriesListModel) : this(words = words, pages = listOf(page))

    val pageCount: Int
        get() = pages.sumOf { it.count }

    /**
     * Returns null when no page has been loaded yet.
     */
    fun getFirstPage() = pages.getOrNull(0)
}
