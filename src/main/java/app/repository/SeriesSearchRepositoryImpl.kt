/*
 * Runs a keyword search on the series search API, starting at position nextTo, and maps the
 * returned page into a SeriesListModel.
 */
package app.repository

import app.network.api.SeriesSearchApi
import app.repository3.WorkSearchRepository
import io.reactivex.Single
import app.mapper4.ListingPageMapper
import app.catalog.SeriesListModel

class SeriesSearchRepositoryImpl
constructor(
    private val seriesSearchApi: SeriesSearchApi
) : WorkSearchRepository {

    override fun searchWorks(keyword: String, nextTo: Int): Single<SeriesListModel> =
        seriesSearchApi.search(keyword, nextTo = nextTo)
            .map(ListingPageMapper::translate)
}
