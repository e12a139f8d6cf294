/*
 * Declares calls that load a series' episode listing in a requested order, either from the start
 * or continuing after a given nextTo position, each emitting one SeriesEpisodesModel.
 */
package app.series.api

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface SeriesPagesApi {

    /**
     * 作品ページの取得
     */
    fun fetchPages(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel>

    /**
     * 作品ページの取得
     */
    fun fetchPagesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel>
}
