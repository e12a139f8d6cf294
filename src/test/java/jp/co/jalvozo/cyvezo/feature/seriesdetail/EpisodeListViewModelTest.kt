/*
 * Exercises EpisodeListViewModel with a fake pages API that logs each call in calls and answers
 * with fixed episode numbers. It uses trampoline schedulers and purchase and read streams that
 * never emit. Before the view model is made, one EpisodeListQuery is run network-only against a
 * MockWebServer, which puts the series' ticket state in the Apollo store. The test then waits on
 * the main looper for the ascending first page, loads more twice and switches to descending. It
 * checks the numbers shown after each step and the call log.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.analytics3.SchedulerProvider
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.download.read.SeriesRepository
import app.graphql2.ApolloServiceImpl
import app.graphql2.EpisodeListQuery
import app.graphql2.withCustomScalarAdapters
import app.reading.ReadEpisode
import app.series.api.SeriesPagesApi
import app.usecase2.PurchaseStream
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import product.ProductInfo

/**
 * The episode list: the first page loads in ascending order, a new sort order reloads from
 * the first page, and scrolling on appends the next page only while the list says there is one.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeListViewModelTest {
    /**
     * One entry per pages-API call, "first ORDER" or "more ORDER". It is also printed when
     * awaitMain times out.
     */
    private val calls = mutableListOf<String>()

    /**
     * The id is "e-N" and the number is N as a Float. Every other field is fixed, so only the
     * number tells episodes apart.
     */
    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(false, true, false, false, 0L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = null, commentCount = 0,
    )

    /**
     * The first page is 1, 2 when ascending and 9, 8 otherwise. Either way it passes true, which
     * the test reads as "there is a next page".
     */
    private val pagesApi = object : SeriesPagesApi {
        override fun fetchPages(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> {
            calls += "first $order"
            val numbers = if (order == RequestOrder.ASCENDING) listOf(1, 2) else listOf(9, 8)
            return Single.just(SeriesEpisodesModel(numbers.map(::episode), true, null))
        }

        // Ignores order and nextTo and always returns episode 3 with false, so the list must stop
        // asking after this page.
        override fun fetchPagesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel> {
            calls += "more $order"
            return Single.just(SeriesEpisodesModel(listOf(episode(3)), false, null))
        }
    }

    /**
     * Shared by every view model the test builds; each viewModel() call queues one response on it.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The list watches the series' ticket state in the cache, which the series page fills first. */
    private fun viewModel(): EpisodeListViewModel {
        // A new store and client for each view model, so nothing cached carries over between
        // builds.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val client = ApolloClient.Builder().serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters().store(store).build()
        val service = ApolloServiceImpl(client, store)
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"series":{"id":"U2VyaWVzOjE=","databaseId":"s-1","ticket":{"isCharged":true},""" +
                    """"isReadEpisodeVideoRewardAvailable":false,"pointGettableEpisodeWhenCompleteReading":null},""" +
                    """"userAccount":{"databaseId":"u-1","eventTicketCount":0}}}"""
            )
        )
        // Blocks until the response is parsed and written to the store. dataOrThrow throws on a
        // failed response, so a bad seed fails here instead of inside the view model.
        runBlocking { service.query(EpisodeListQuery("s-1"), FetchPolicy.NetworkOnly).dataOrThrow() }
        return EpisodeListViewModel(
            seriesId = SeriesId("s-1"),
            authorId = AuthorId("a-1"),
            apolloService = service,
            episodeListUseCase = pagesApi,
            observePurchase = object : PurchaseStream {
                override fun observePurchases(): Observable<ProductInfo> = Observable.never()
            },
            observeReadEpisodes = object : SeriesRepository {
                override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> = Observable.never()
            },
            schedulerProvider = object : SchedulerProvider {
                // Trampoline runs each task at once on the calling thread. The fake Singles
                // therefore finish inside the call that subscribes, and only main-looper posts are
                // left to idle.
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            navigator = object : SeriesDetailPurchaseHandler() {
                override fun onPurchaseProduct(product: Product) = Unit
                override fun onPurchaseEpisode(episodeId: EpisodeId, purchasedType: PurchasedType) = Unit
            },
        )
    }

    /**
     * Maps the shown episodes to their numbers as ints, e.g. 1.0f becomes 1.
     */
    private fun numbers(viewModel: EpisodeListViewModel) = viewModel.episodes.value.episodes.map { it.number.toInt() }

    /**
     * Idles the main looper and checks the condition every 10 ms for up to 5 s. On timeout it
     * throws with the call log, which shows how far loading got.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached: $calls")
    }

    @Test
    fun sortsAndPages() {
        val viewModel = viewModel()
        // The ascending first page must come from fetchPages, since fetchPagesFrom would only add
        // 3.
        awaitMain { numbers(viewModel) == listOf(1, 2) }

        viewModel.loadMoreEpisodes()
        // The appended page gives 1, 2, 3: the next page goes after the first page instead of
        // replacing it.
        awaitMain { numbers(viewModel) == listOf(1, 2, 3) }
        viewModel.loadMoreEpisodes() // the last page said there is no next one
        // Lets any work posted by the second call run, so a stray fetch would show up in calls
        // before the checks below.
        ShadowLooper.idleMainLooper()

        viewModel.setOrder(RequestOrder.DESCENDING)
        awaitMain { numbers(viewModel) == listOf(9, 8) }
        assertEquals(RequestOrder.DESCENDING, viewModel.order.value)
        // There is exactly one "more" call, so the second loadMoreEpisodes asked nothing once the
        // last page had said there was no next one.
        assertEquals("more ASCENDING", calls.single { it.startsWith("more") })
        // The new order reloads from the first page with fetchPages, replacing 1, 2, 3 with 9, 8.
        assertEquals("first DESCENDING", calls.last())
    }
}
