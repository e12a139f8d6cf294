package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.SchedulerProvider
import app.auth.UserId
import app.billing2.EpisodeFetcher
import app.reader.model.LastReadPage
import app.billing2.LastReadPageRepository
import app.billing2.SyncStatus
import app.catalog.BannerModel
import app.catalog.EpisodeDetailModel
import app.catalog.LikeModel
import app.catalog.PurchaseInfoModel
import app.catalog.ResponseSeriesDetailModel
import app.catalog.SerialInfoModel
import app.catalog.SeriesDetailModel
import app.catalog.SeriesSubThumbnailModel
import app.catalog.SpineModel
import app.catalog.VolumeHasMore
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.download.read.SeriesRepository
import app.list.ListMembership
import app.navigation.TopArticleNavigationHandler
import app.reading.ReadEpisode
import app.reading.ReadStatus
import app.repository3.SeriesFavoriteRepository
import app.repository4.SeriesEpisodeRepository
import app.usecase2.PurchaseStream
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import mylist.MyListAddAction
import mylist.MyListObserver
import mylist.MyListRemoveAction
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * J21 on the screen: SeriesDetailFragment loads the series (REST detail + GraphQL page), shows its
 * title and episodes with a start-reading button, reports the series screen, and its my-list
 * action adds the series to the my list. Under the episodes the first commit's MoreEpisodesButtonItem
 * shows the episode count and a SeriesDetailBannerItem cell shows the series' banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class SeriesDetailFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer()
    private val screens = mutableListOf<ScreenRoute>()
    private val myList = BehaviorSubject.createDefault(ListMembership.NOT_IN_LIST)

    @After
    fun tearDown() {
        timber.log.Timber.uprootAll()
        server.shutdown()
    }

    private fun episode(number: Int) = EpisodeDetailModel(
        authorComment = null, id = "e-$number", isNew = false, number = number.toFloat(), numberLabel = null,
        permalink = "", publishedAt = "2026-01-01T00:00:00+09:00",
        purchaseInfo = PurchaseInfoModel(false, true, false, false, 0L),
        spine = SpineModel("rtl", "horizontal", false), thumbnailUriTemplate = null, title = "第${number}話", commentCount = 0,
    )

    private val detail = ResponseSeriesDetailModel(
        author = AuthorModel("a-1", "作者"),
        banners = listOf(BannerModel("http://127.0.0.1:1/banner.png", "https://example.invalid/campaign", "キャンペーン")),
        nextEpisodes = listOf(episode(1), episode(2)),
        freeSerialEpisodes = emptyList(),
        isOngoingForSubscribableMagazine = false,
        isOngoingForSubscribableMagazineMore = false,
        latestVolumes = VolumeHasMore(false, emptyList()),
        magazineLabel = null,
        mylistedCount = 10,
        series = SeriesDetailModel(
            null, null, "s-1", LikeModel(0), false, SerialInfoModel(null, null, null, false, true, false),
            SeriesSubThumbnailModel(null, null, null, null, null, null), null, null, "テスト作品", 2,
        ),
        ticket = null,
    )

    private val favorites = object : SeriesFavoriteRepository {
        override fun observeSeries(seriesId: SeriesId): Observable<ListMembership> = myList
        override fun follow(seriesId: SeriesId) = Completable.fromAction { myList.onNext(ListMembership.IN_LIST) }
        override fun unfollow(seriesId: SeriesId) = Completable.fromAction { myList.onNext(ListMembership.NOT_IN_LIST) }
    }

    private val readEpisodes = object : SeriesEpisodeRepository {
        override fun deleteBetween(fromId: UserId, toId: UserId) = Completable.complete()
        override fun observeEpisodesBySeries(seriesId: SeriesId) = Observable.never<List<ReadEpisode>>()
        override fun getEpisodesBySeries(seriesId: SeriesId) = Single.just(emptyList<ReadEpisode>())
        override fun saveEpisode(episodeId: EpisodeId, episodeNumber: Float, seriesId: SeriesId, readStatus: ReadStatus) =
            Single.never<ReadEpisode>()
        override fun getEpisode(episodeId: EpisodeId) = Single.never<ReadEpisode>()
    }

    private fun factory() = object : SeriesDetailViewModel.SeriesDetailViewModelFactory {
        override fun create(seriesId: SeriesId) = SeriesDetailViewModel(
            seriesId,
            LoadSeriesDetail(object : EpisodeFetcher {
                override suspend fun fetch(seriesId: SeriesId, episodesNextTo: Float?) = detail
            }, readEpisodes),
            object : app.series.action.RefreshSeriesAction {
                override fun refreshSeries(seriesId: SeriesId) = Completable.complete()
            },
            MyListAddAction(favorites),
            MyListRemoveAction(favorites),
            object : PurchaseStream {
                override fun observePurchases() = Observable.never<product.ProductInfo>()
            },
            object : SeriesRepository {
                override fun findSeriesList(seriesId: SeriesId) = Observable.never<List<ReadEpisode>>()
            },
            MyListObserver(favorites),
            LoadSeriesReadingStatus(readEpisodes, object : LastReadPageRepository {
                override fun saveLastReadPage(lastReadPage: LastReadPage) = Completable.complete()
                override fun observeLastReadPage(bookId: BookId) = Maybe.empty<LastReadPage>()
                override fun markPagesRangeRead(fromId: UserId, toId: UserId) = Completable.complete()
            }),
            object : SchedulerProvider {
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            Dispatchers.IO,
            testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
            object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { screens += screen }
            },
            object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) = Unit
            },
            TopArticleNavigationHandler(),
            object : SyncStatus {
                override suspend fun reset() = Unit
                override suspend fun start() = Unit
                override suspend fun stop() = Unit
                override fun observeActive(): Flow<Boolean> = flowOf(true)
                override fun observeFailed(): Flow<Boolean> = flowOf(false)
                override fun observeReady(): Flow<Boolean> = flowOf(false)
            },
        )
    }

    private val logged = mutableListOf<Throwable>()

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached", logged.firstOrNull())
    }

    @Test
    fun showsTheSeriesAndAddsItToTheMyList() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"series":{"id":"U2VyaWVzOjE=","databaseId":"s-1","title":"テスト作品",""" +
                    """"author":{"databaseId":"a-1","name":"作者"},""" +
                    """"ticket":null,"pointGettableEpisodeWhenCompleteReading":null,"isReadEpisodeVideoRewardAvailable":false,""" +
                    """"magazineLabel":null,"serialInfo":{"isCyvezoOriginal":true},"mainGenre":{"name":"少年"},""" +
                    """"recommendedSeriesByAuthor":[],"recommendedSeriesByMagazineLabel":[],"recommendedSeriesByGenre":[]},""" +
                    """"seriesBannerGroup":[],"userAccount":{"databaseId":"u-1","eventTicketCount":0,""" +
                    """"signUpBonusPointForApp":0,"mylistMissionInfo":null},"referralCampaignInfo":null}}"""
            )
        )
        timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (t != null) logged += t
            }
        })
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        app.injectFragment = { SeriesDetailFragmentMembersInjector.injectFactory(it as SeriesDetailFragment, factory()) }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = SeriesDetailFragment().apply {
            arguments = Bundle().apply { putParcelable("seriesId", SeriesId("s-1")) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val fab = view.findViewById<ExtendedFloatingActionButton>(R.id.fab)!!
        // Summary, one banner, two episodes and the more-episodes button.
        awaitMain { list.adapter!!.itemCount == 5 && fab.visibility == View.VISIBLE }

        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertEquals("テスト作品", toolbar.title)
        assertEquals("第1話を読む", fab.text.toString())
        assertTrue(screens.single().toString().contains("s-1"))

        val adapter = list.adapter!!
        val more = adapter.createViewHolder(list, adapter.getItemViewType(4)).also { adapter.bindViewHolder(it, 4) }
        assertEquals("2件", more.itemView.findViewById<TextView>(R.id.moreEpisodesLabel)!!.text.toString())
        val banner = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        val found = ArrayList<View>()
        banner.itemView.findViewsWithText(found, "キャンペーン", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // The banner's image carries its alt text.
        assertEquals(1, found.size)

        toolbar.menu.performIdentifierAction(R.id.menuSeriesDetailMyList, 0)
        awaitMain { myList.value == ListMembership.IN_LIST }
        assertEquals("マイリストから外す", toolbar.menu.findItem(R.id.menuSeriesDetailMyList).title.toString())
    }
}
