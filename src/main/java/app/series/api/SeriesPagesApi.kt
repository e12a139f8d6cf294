package app.series.api

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.a0_2

/**
 * Both calls yield SeriesEpisodesModel for one series in the given order; fetchPagesFrom also
 * takes nextTo.
 */
interface SeriesPagesApi {

    /**
     * 作品ページの取得
     */
    fun fetchPages(seriesId: SeriesId, order: RequestOrder): a0_2<SeriesEpisodesModel>

    /**
     * 作品ページの取得
     */
    fun fetchPagesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): a0_2<SeriesEpisodesModel>
}
