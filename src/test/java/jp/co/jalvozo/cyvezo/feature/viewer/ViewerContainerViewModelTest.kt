/*
 * Builds ViewerContainerViewModel with real use-case objects where a scenario needs them and
 * reflective ports everywhere else, and drives three scenarios: fetch failures mapped to errors,
 * my-list add and remove, and the kandoku point flow against a MockWebServer that answers both
 * REST and GraphQL. A port answers toString, hashCode and equals by itself and throws for any
 * other method its answer does not cover, so an unexpected collaborator call fails the test.
 * Updates posted to the main looper are only delivered when the test idles it through Robolectric;
 * the IO-dispatched scenario polls with until instead.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.datasource.BookDataSource
import app.domain.usecase.LoadTodayMyLike
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.ReadingHistoryUseCase
import app.repository3.SeriesFavoriteRepository
import app.viewer2.ViewerBook
import app.viewer5.ViewerNavigator
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.data.repository.BooleanFlag
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel.ViewerError
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.KandokuEpisodeStart
import app.di3.GsonProvider
import app.graphql2.ApolloService
import app.network.api.EpisodeViewerApi
import app.repository.EpisodeViewerRepositoryImpl
import app.viewer2.EpisodeViewerPage
import app.viewer8.EpisodeViewerLoader
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.testApolloService
import tracking.KandokuEpisodeView
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import series.usecase.SeriesDateQuery
import mylist.MyListAddAction
import mylist.MyListObserver
import mylist.MyListRemoveAction
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The viewer's screen state loads the book it is opened on and acts on the finish-reading actions. */
@RunWith(RobolectricTestRunner::class)
class ViewerContainerViewModelTest {

    /** An outside port the path under test never reaches, except for the members [answer] gives. */
    private inline fun <reified T> port(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.name) {
                "toString" -> "port"
                "hashCode" -> 0
                "equals" -> false
                else -> answer(method.name) ?: error("not used here: ${method.name}")
            }
        } as T

    /**
     * Records each repository call in order, e.g. "follow s1". JUnit creates a new test instance
     * per test method, so the list starts empty in every test.
     */
    private val favorites = mutableListOf<String>()

    /**
     * In-memory repository shared by the real MyListAddAction, MyListObserver and
     * MyListRemoveAction built in viewModel, so the add and remove calls those use cases make show
     * up in favorites.
     */
    private val favoriteRepository = object : SeriesFavoriteRepository {
        // Observable.never neither emits nor completes, so the repository itself never reports any
        // membership.
        override fun observeSeries(seriesId: SeriesId) = Observable.never<app.list.ListMembership>()
        // Completable.fromAction runs only when subscribed, so an entry appears only once the view
        // model actually subscribes to the follow.
        override fun follow(seriesId: SeriesId) = Completable.fromAction { favorites += "follow ${seriesId.code}" }
        override fun unfollow(seriesId: SeriesId) = Completable.fromAction { favorites += "unfollow ${seriesId.code}" }
    }

    /**
     * The saved state opens episode e1, and the first test sees the fetch receive exactly
     * EpisodeId(e1). Unconfined starts coroutines at once on the calling thread; the kandoku test
     * passes IO instead. The port for SeriesDateQuery answers observeSeriesAt with an empty flow,
     * and the reading-history source answers observeBooks with one empty list.
     */
    private fun viewModel(
        apollo: ApolloService = port(),
        events: EventListener = port(),
        dispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
        fetch: (BookId) -> Single<ViewerBook>,
    ) = ViewerContainerViewModel(
        Clock.systemUTC(),
        apollo,
        events,
        port(),
        port(),
        port(),
        MyListAddAction(favoriteRepository),
        port(),
        object : BookDataSource {
            // Each test supplies the Single that the view model receives for the book.
            override fun fetchBook(bookId: BookId) = fetch(bookId)
        },
        LoadTodayMyLike(Clock.systemUTC(), port()),
        MissionEventUseCase(port(), port()),
        MyListObserver(favoriteRepository),
        port<SeriesDateQuery> { if (it == "observeSeriesAt") emptyFlow<Any>() else null },
        MyListRemoveAction(favoriteRepository),
        dispatcher,
        object : ViewerNavigator() {
            // All three navigator calls return Unit and record nothing, so finish actions cannot
            // leave the test.
            override fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId) = Unit
            override fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>) = Unit
            override fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition) = Unit
        },
        BooleanFlag(),
        ReadingHistoryUseCase(port { if (it == "observeBooks") flowOf(emptyList<Any>()) else null }),
        SavedStateHandle(mapOf("idString" to "e1", "bookType" to NavViewerBookType.episode)),
    )

    @Test
    fun aBookTheServerLacksIsNotFoundAndAnUnreachableOneOffline() {
        // Only the missing view model's fetch appends here, so the list shows how many fetches a
        // single view model made on its own, with no action called.
        val asked = mutableListOf<BookId>()
        // A 404 with an empty body becomes NotFound; the IOException on the next line becomes
        // Offline.
        val missing = viewModel { asked += it; Single.error(HttpException(Response.error<Any>(404, "".toResponseBody()))) }
        val unreachable = viewModel { Single.error(IOException("no network")) }
        // Runs the work the view models posted to the main looper; without this, the LiveData
        // values below would still be unset.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<BookId>(EpisodeId("e1")), asked)
        // errorEvents holds a wrapper, and the second .value unwraps the error it carries.
        assertEquals(ViewerError.NotFound, missing.errorEvents.value!!.value)
        assertEquals(false, missing.loadingEvent.value)
        assertEquals(ViewerError.Offline, unreachable.errorEvents.value!!.value)
        // After a failure, content stays null.
        assertEquals(null, unreachable.content.value)
    }

    @Test
    fun addToMyListFollowsTheSeriesAndRemoveUnfollowsIt() {
        // Single.never keeps the book loading forever, which shows that my-list actions do not
        // wait for content.
        val viewModel = viewModel { Single.never() }

        viewModel.handleAction(FinishReadingEvent.AddToMyList(SeriesId("s1")))
        // Idling after each action lets the Completable subscribe and isMyListed update before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("follow s1"), favorites)
        assertTrue(viewModel.isMyListed.value)

        viewModel.handleAction(FinishReadingEvent.RemoveFromMyList(SeriesId("s1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("follow s1", "unfollow s1"), favorites)
        assertFalse(viewModel.isMyListed.value)
    }

    /**
     * Polls up to 400 times, idling the main looper and then sleeping 25 ms, so about 400 × 25 =
     * 10,000 ms at most before throwing "not reached". This is needed when work runs on
     * Dispatchers.IO rather than on the test thread.
     */
    private fun until(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("not reached")
    }

    /**
     * REST body for episode e1: free and purchased, horizontal right-to-left, one page image, no
     * next or previous episode, and a finish-reading page allowed.
     */
    private val episodeViewer = """
        {"author":{"id":"a1","name":"Author"},"back_link_slots":[],"can_show_finish_reading_page":true,
         "current_episode":{"author_comment":null,"id":"e1","is_new":false,"number":1.0,"number_label":"1",
          "permalink":"http://x/episode/e1","published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":true,"is_free":true,"purchasable":false,"subscribable":false,"unit_price":null},
          "spine":{"reading_direction":"rtl","scroll_direction":"horizontal","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"Ep 1","comment_count":0},
         "front_link_slots":[],"image_sizes":[{"width":750,"height":1100}],"image_uris":["http://img/p1.jpg"],
         "next_episode":null,"previous_episode":null,
         "series":{"author_comment":null,"description":null,"id":"s1","like":{"count":0},"mylisted":false,
          "serial_info":{"day_of_week_label":null,"description":null,"interval_label":null,"is_new_ongoing":false,
           "is_ongoing":true,"is_ongoing_in_magazine":false},
          "series_sub_thumbnail":{"horizontal_with_logo_uri_template":null,"horizontal_without_logo_uri_template":null,
           "square_with_logo_uri_template":null,"square_without_logo_uri_template":null,
           "vertical_with_logo_uri_template":null,"vertical_without_logo_uri_template":null},
          "short_description":null,"thumbnail_uri_template":null,"title":"Series","total_episodes_count":1},
         "magazine_label":null,"ticket":null}
    """.trimIndent()

    /** An episode that offers kandoku points shows them on opening and grants them once when read to the end. */
    @Test
    fun kandokuPointsAreOfferedOnOpeningAndGrantedOnlyOnce() {
        // Synchronized, because MockWebServer serves requests on its own threads.
        val operations = Collections.synchronizedList(mutableListOf<String>())
        val server = MockWebServer()
        // Routes by the X-APOLLO-OPERATION-NAME header. A request without it is the REST call and
        // gets episodeViewer; each known GraphQL operation gets its own body; any other operation
        // gets a GraphQL error.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val operation = request.getHeader("X-APOLLO-OPERATION-NAME")?.also { operations += it }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(
                    when (operation) {
                        null -> episodeViewer
                        "EpisodeViewer" -> """{"data":{"series":null}}"""
                        "EpisodeViewerUnCacheable" ->
                            """{"data":{"episode":{"__typename":"Episode","id":"g-e1","databaseId":"e1",""" +
                                """"completeReadingInfo":{"isVisitorGotPoint":false,"gettablePoint":15},"supportsComment":true,""" +
                                """"comments":{"totalCount":0},"series":{"id":"g-s1","databaseId":"s1","serialInfo":null}},""" +
                                """"userAccount":{"mylistMissionInfo":null}}}"""
                        "ReadKandokuEpisode" ->
                            """{"data":{"completeReadingEpisode":{"point":15,"episode":{"id":"g-e1","databaseId":"e1",""" +
                                """"completeReadingInfo":{"isVisitorGotPoint":true,"gettablePoint":0}}}}}"""
                        else -> """{"errors":[{"message":"unexpected $operation"}]}"""
                    }
                )
            }
        }
        server.start()
        // A real loader over Retrofit at /api/v1/ on the same server, using the app's Gson and the
        // RxJava2 adapter, so the book arrives through the header-less branch above.
        val loader = EpisodeViewerLoader(
            EpisodeViewerRepositoryImpl(
                Retrofit.Builder().baseUrl(server.url("/api/v1/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(EpisodeViewerApi::class.java)
            )
        )
        // Synchronized, because events may be reported from IO threads.
        val events = Collections.synchronizedList(mutableListOf<AnalyticsEvent2>())
        val viewModel = viewModel(
            apollo = testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
            events = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) {
                    events += event
                }
            },
            dispatcher = Dispatchers.IO,
        ) { bookId -> loader.fetchSeries(bookId.code).map { EpisodeViewerPage(it, false) } }

        // Loading turns false only after the book and its point data have arrived.
        until { viewModel.loadingEvent.value == false }
        assertTrue(viewModel.content.value is EpisodeViewerPage)
        assertEquals(15, viewModel.kandokuResultFlow.value!!.value)
        // So far exactly one event has been reported: the view with points on offer.
        assertTrue(events.single() is KandokuEpisodeView)

        // The first refresh leads to ReadKandokuEpisode being sent, and pointResultFlow then
        // carries its point value, 15.
        viewModel.refreshContent()
        until { viewModel.pointResultFlow.value != null }
        assertEquals(15, viewModel.pointResultFlow.value!!.value)
        assertTrue(events.last() is KandokuEpisodeStart)

        // A second refresh is given 200 ms and an idle pass for any further request to arrive.
        viewModel.refreshContent()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Sorted, because requests arrive in any thread order; each operation appearing once shows
        // that the second refresh granted no points again.
        assertEquals(listOf("EpisodeViewer", "EpisodeViewerUnCacheable", "ReadKandokuEpisode"), operations.sorted())
        server.shutdown()
    }
}
