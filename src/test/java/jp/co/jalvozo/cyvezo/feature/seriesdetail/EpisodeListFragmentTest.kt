package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SchedulerProvider
import app.catalog.EpisodeDetailModel
import app.catalog.PurchaseInfoModel
import app.catalog.SeriesEpisodesModel
import app.catalog.SpineModel
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.download.read.SeriesRepository
import app.graphql2.ApolloServiceImpl
import app.graphql2.withCustomScalarAdapters
import app.reading.ReadEpisode
import app.series.api.SeriesPagesApi
import app.usecase2.PurchaseStream
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import app.graphql2.EpisodeListQuery
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import product.ProductInfo
import shared.SeriesDetailEvent
import shared.SharedSeriesDetailViewModel

/**
 * J22 on the screen: EpisodeListFragment shows the series' first page, the sort menu reloads it in
 * the other order, and a purchase reported through the shared series model reloads the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class EpisodeListFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val calls = mutableListOf<String>()

    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(false, true, false, false, 0L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = null, commentCount = 0,
    )

    private val pagesApi = object : SeriesPagesApi {
        override fun fetchPages(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> {
            calls += "first ${seriesId.code} $order"
            val numbers = if (order == RequestOrder.ASCENDING) listOf(1, 2, 3) else listOf(9, 8)
            return Single.just(SeriesEpisodesModel(numbers.map(::episode), false, null))
        }

        override fun fetchPagesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel> =
            Single.never()
    }

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** The list watches the series' ticket state in the cache, which the series page fills first. */
    private fun service(): ApolloServiceImpl {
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
        runBlocking { service.query(EpisodeListQuery("s-1"), FetchPolicy.NetworkOnly).dataOrThrow() }
        return service
    }

    private fun factory(service: ApolloServiceImpl) = object : EpisodeListViewModel.EpisodeListViewModelFactory {
        override fun create(seriesId: SeriesId, authorId: AuthorId): EpisodeListViewModel {
            return EpisodeListViewModel(
                seriesId, authorId, service, pagesApi,
                object : PurchaseStream {
                    override fun observePurchases(): Observable<ProductInfo> = Observable.never()
                },
                object : SeriesRepository {
                    override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> = Observable.never()
                },
                object : SchedulerProvider {
                    override fun mainThread() = Schedulers.trampoline()
                    override fun io() = Schedulers.trampoline()
                },
                object : SeriesDetailPurchaseHandler() {
                    override fun onPurchaseProduct(product: Product) = Unit
                    override fun onPurchaseEpisode(episodeId: EpisodeId, purchasedType: PurchasedType) = Unit
                },
            )
        }
    }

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
    fun showsSortsAndReloadsAfterPurchase() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val service = service()
        app.injectFragment = { EpisodeListFragmentMembersInjector.injectFactory(it as EpisodeListFragment, factory(service)) }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<android.view.View>(android.R.id.content)!!, NavController(activity))
        val fragment = EpisodeListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("seriesId", SeriesId("s-1"))
                putParcelable("authorId", AuthorId("a-1"))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        awaitMain { list.adapter!!.itemCount == 3 }
        assertEquals("first s-1 ASCENDING", calls.first())

        shadowOf(activity).clickMenuItem(R.id.menu_order_secondary)
        awaitMain { list.adapter!!.itemCount == 2 }
        assertEquals("first s-1 DESCENDING", calls.last())

        val before = calls.size
        ViewModelProvider(activity)[SharedSeriesDetailViewModel::class.java]
            .send(SeriesDetailEvent.Purchased(isPurchase = true, hasCoinPurchased = false))
        awaitMain { calls.size > before }
        assertEquals("first s-1 DESCENDING", calls.last())
    }
}
