/*
 * Exercises SeriesEpisodesViewModel with the real loader chain over a fake SeriesVolumeRepository
 * and a recording view. Both schedulers are trampolines, so every Rx step runs synchronously
 * inside loadEpisodes. The fake view logs each call as a short string in calls and tracks
 * shownRows, so getEpisodeCount answers from what the view holds; analytics events collect in
 * events. The purchase and read-history streams never emit, so only loading drives the recorded
 * sequence, which the tests compare in exact order.
 */
package app.purchase.list

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ReadableProductsNotPurchasedSortTap
import app.analytics3.SchedulerProvider
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.download.read.SeriesRepository
import app.purchase3.VisibilityFilter
import app.reading.ReadEpisode
import app.repository3.SeriesVolumeRepository
import app.series.loading.LoadMoreSeriesEpisodesImpl
import app.series.loading.LoadSeriesEpisodesImpl
import app.series.loading.SeriesEpisodesLoaderImpl
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import org.junit.Assert.assertEquals
import org.junit.Test
import product.ProductId
import product.ProductInfo

/**
 * One series' purchased episodes: every page the loader pages through reaches the list, the
 * spinner stops at the end, the empty state follows the rows the view shows, and only choosing
 * "show all" is tracked.
 */
class SeriesEpisodesViewModelTest {
    /**
     * An ordered log of view calls; the tests assert the whole sequence, so any reordering in the
     * view model fails them.
     */
    private val calls = mutableListOf<String>()
    private val events = mutableListOf<AnalyticsEvent2>()
    /**
     * The rows the fake view currently holds: showEpisodes resets this to the page size, and each
     * later page adds to it.
     */
    private var shownRows = 0

    /**
     * Only the number varies: episode(3), for example, has id "e-3" and number 3.0, and every
     * other field is identical.
     */
    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(true, false, false, false, 30L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = null, commentCount = 0,
    )

    private fun viewModel(first: SeriesEpisodesModel, vararg more: SeriesEpisodesModel) = viewModel(Single.just(first), *more)

    /**
     * first answers the initial fetch and may be an error; later pages are handed out in the order
     * given, whatever nextTo is asked for.
     */
    private fun viewModel(first: Single<SeriesEpisodesModel>, vararg more: SeriesEpisodesModel): SeriesEpisodesViewModel {
        val pages = more.toMutableList()
        val repository = object : SeriesVolumeRepository {
            override fun fetchVolumes(seriesId: SeriesId, order: RequestOrder) = first
            // Like the server, a page asked for after the last one comes back empty.
            override fun fetchVolumesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float) =
                Single.just(pages.removeFirstOrNull() ?: SeriesEpisodesModel(emptyList(), false, null))
        }
        return SeriesEpisodesViewModel(
            loadSeriesEpisodesRecursively = SeriesEpisodesLoaderImpl(
                LoadSeriesEpisodesImpl(repository), LoadMoreSeriesEpisodesImpl(repository)
            ),
            observePurchase = object : PurchaseStream {
                override fun observePurchases(): Observable<ProductInfo> = Observable.never()
            },
            observeReadEpisodes = object : SeriesRepository {
                override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> = Observable.never()
            },
            schedulerProvider = object : SchedulerProvider {
                // Trampoline for both main and io runs every subscription on the calling thread,
                // so the assertions can follow loadEpisodes directly without waiting.
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            navigator = object : PurchaseNavigator() {
                override fun openProduct(product: Product) = Unit
                override fun purchase(productId: ProductId, purchasedType: PurchasedType) = Unit
            },
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) {
                    events += event
                }
            },
        ).also { it.attach(view) }
    }

    /**
     * A property initialised with the test instance, so it already exists when a test body calls
     * viewModel and it is attached.
     */
    private val view = object : PurchasedEpisodeListView {
        override fun applyFilter(filter: VisibilityFilter) { calls += "filter $filter" }
        override fun showLoading() { calls += "loading" }
        override fun hideLoading() { calls += "loaded" }
        override fun stopRefreshing() { calls += "refreshed" }
        override fun showEpisodes(episodes: SeriesEpisodesModel) {
            shownRows = episodes.episodes.size
            calls += "show ${episodes.episodes.size}"
        }
        override fun showHistories(histories: List<ReadEpisode>) { calls += "histories" }
        override fun getEpisodeCount() = shownRows
        override fun showPurchaseResult(purchaseResult: ProductInfo) { calls += "purchase" }
        // Each loaded page lands here: the fake adds the page's rows to shownRows and logs their
        // numbers, so pages [3, 2] and then [1] give three rows.
        override fun removeEpisodes(episodes: SeriesEpisodesModel) {
            shownRows += episodes.episodes.size
            calls += "page ${episodes.episodes.map { it.number.toInt() }}"
        }
        override fun setEmptyVisible(isVisible: Boolean) { calls += "empty $isVisible" }
    }

    @Test
    fun everyPageReachesTheListAndTheSpinnerStopsAtTheEnd() {
        viewModel(
            SeriesEpisodesModel(listOf(episode(3), episode(2)), true, null),
            SeriesEpisodesModel(listOf(episode(1)), false, null),
        ).loadEpisodes(SeriesId("s-1"), VisibilityFilter.SHOW_PURCHASED_ONLY)

        // Trace: "show 0" and "loading" come before the filter; pages [3, 2] and [1] each arrive
        // as a page call followed by an empty check, which is false because shownRows is 2 and
        // then 3; after "loaded", a last check is still false.
        assertEquals(
            listOf(
                "show 0", "loading", "filter SHOW_PURCHASED_ONLY",
                "page [3, 2]", "empty false", "page [1]", "empty false",
                "loaded", "empty false",
            ),
            calls,
        )
    }

    @Test
    fun noPurchasedEpisodeShowsTheEmptyStateAndOnlyShowAllIsTracked() {
        val viewModel = viewModel(SeriesEpisodesModel(emptyList(), false, null))
        viewModel.loadEpisodes(SeriesId("s-1"), VisibilityFilter.SHOW_PURCHASED_ONLY)
        // No page adds rows, so shownRows stays 0 and the final empty check is true.
        assertEquals("empty true", calls.last())

        // Setting purchased-only records no event; setting show-all records exactly one
        // ReadableProductsNotPurchasedSortTap.
        viewModel.setPurchasedFilter(VisibilityFilter.SHOW_PURCHASED_ONLY)
        viewModel.setPurchasedFilter(VisibilityFilter.SHOW_ALL)
        assertEquals(listOf<AnalyticsEvent2>(ReadableProductsNotPurchasedSortTap), events)
    }

    @Test
    fun aFailedLoadStopsTheSpinnerAndShowsTheEmptyState() {
        viewModel(Single.error(java.io.IOException("offline")))
            .loadEpisodes(SeriesId("s-1"), VisibilityFilter.SHOW_PURCHASED_ONLY)

        // The error skips every page call, yet the spinner is still hidden, and with shownRows at
        // 0 the empty state shows.
        assertEquals(listOf("show 0", "loading", "filter SHOW_PURCHASED_ONLY", "loaded", "empty true"), calls)
    }
}
