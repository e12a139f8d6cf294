/*
 * Searches by keyword for a SeriesListModel; nextTo defaults to 0 when omitted.
 */
package app.repository3

import app.catalog.SeriesListModel
import io.reactivex.Single

interface WorkSearchRepository {
    fun searchWorks(keyword: String, nextTo: Int = 0): Single<SeriesListModel>
}
