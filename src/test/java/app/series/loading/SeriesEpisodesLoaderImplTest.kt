/*
 * Drives SeriesEpisodesLoaderImpl with a fake SeriesVolumeRepository. The fake answers the first
 * request with episodes 10 and 9 and each follow-up request with the next queued page. The
 * loader's stream is gathered with toList, so the test passes only if the stream completes. The
 * test checks that pages arrive in order, and that there is exactly one first call and two
 * follow-up calls, each carrying the series code and order that were passed in.
 */
package app.series.loading

import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.repository3.SeriesVolumeRepository
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Episode list paging: the loader emits the first page, then keeps asking for the page
 * after the one it got, in the chosen order, until a page says there is no next one.
 */
class SeriesEpisodesLoaderImplTest {
    /**
     * Records each repository call as "first" or "more" with the series code and order, so the
     * test can check call count and arguments together.
     */
    private val calls = mutableListOf<String>()

    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(false, true, false, false, 0L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = "第${number}話",
        commentCount = 0,
    )

    private fun page(vararg numbers: Int, hasNext: Boolean) =
        SeriesEpisodesModel(numbers.map(::episode), hasNext, null)

    /**
     * Follow-up pages in the order they are served; the second has hasNext false and should end
     * the stream.
     */
    private val more = mutableListOf(page(8, 7, hasNext = true), page(6, hasNext = false))

    private val repository = object : SeriesVolumeRepository {
        override fun fetchVolumes(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> {
            calls += "first ${seriesId.code} $order"
            return Single.just(page(10, 9, hasNext = true))
        }

        // nextTo is ignored. Each call takes the head of the queue, so a third follow-up call
        // would throw IndexOutOfBoundsException and fail the test.
        override fun fetchVolumesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel> {
            calls += "more ${seriesId.code} $order"
            return Single.just(more.removeAt(0))
        }
    }

    @Test
    fun emitsEveryPageInTurnAndStopsAfterTheLastOne() {
        val loader = SeriesEpisodesLoaderImpl(LoadSeriesEpisodesImpl(repository), LoadMoreSeriesEpisodesImpl(repository))

        // blockingGet on toList waits for completion, so the stream has to finish after the page
        // that has no next page.
        val pages = loader.observeEpisodes(SeriesId("s-1"), RequestOrder.DESCENDING).toList().blockingGet()

        assertEquals(listOf(listOf(10f, 9f), listOf(8f, 7f), listOf(6f)), pages.map { p -> p.episodes.map { it.number } })
        assertEquals(
            listOf("first s-1 DESCENDING", "more s-1 DESCENDING", "more s-1 DESCENDING"),
            calls,
        )
    }
}
