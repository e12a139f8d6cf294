/*
 * Loads a real episode through EpisodeViewerApi from a MockWebServer that serves a fixed JSON body
 * with two images. The resulting EpisodeViewerPage is set as the screen's book, and the test then
 * feeds VerticalViewerViewModel a series of scroll positions. The page numbers passed to
 * EpisodePagesStore.save collect in marked, and the episodes reported through showEpisode collect
 * in episodesRead. Collaborators outside this path are proxies that throw unless an answer is
 * given. Trampoline schedulers make every save and report finish inside onPageScrolled.
 */
package presentation.viewer.vertical

import app.analytics3.SchedulerProvider
import app.billing2.BookRepository
import app.billing2.MissionRepository
import app.catalog.EpisodeViewerModel
import app.di3.GsonProvider
import app.domain.usecase.MissionEventUseCase
import app.domain.usecase.SaveReadingHistory
import app.download.read.EpisodePagesStore
import app.download.read.VolumePagesStore
import app.listing.DetailTab
import app.navigation.ViewerBookNavigatorImpl
import app.network.api.EpisodeViewerApi
import app.reader.model.ReaderPosition
import app.repository.EpisodeViewerRepositoryImpl
import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import app.viewer8.EpisodeViewerLoader
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import viewer.page.Page

/** Scrolling the vertical reader marks each newly shown page read; reaching the last image page reports the episode read once. */
@RunWith(RobolectricTestRunner::class)
class VerticalViewerViewModelTest {
    /**
     * Started at construction; JUnit builds one instance per test, and tearDown shuts this server
     * down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Answers are looked up by method name, so overloads share one answer. A method with no answer
     * throws. An answer that returns null also falls through to the throw, because of the elvis
     * operator.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, () -> Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            map[m.name]?.invoke() ?: throw UnsupportedOperationException(m.name)
        } as T
    }

    /**
     * The two image_uris and the two image_sizes give the episode two image pages; next_episode
     * and previous_episode are both null.
     */
    private val body = """
        {"author":{"id":"a1","name":"Author"},"back_link_slots":[],"can_show_finish_reading_page":true,
         "current_episode":{"author_comment":null,"id":"e1","is_new":false,"number":1.0,"number_label":"1",
          "permalink":"http://x/episode/e1","published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":true,"is_free":true,"purchasable":false,"subscribable":false,"unit_price":null},
          "spine":{"reading_direction":"ttb","scroll_direction":"vertical","starts_from_latter":false},
          "thumbnail_uri_template":null,"title":"Ep 1","comment_count":0},
         "front_link_slots":[],
         "image_sizes":[{"width":750,"height":1100},{"width":750,"height":1200}],
         "image_uris":["http://img/p1.jpg","http://img/p2.jpg"],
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

    /**
     * One inner list per save call, holding the page numbers it was given.
     */
    private val marked = mutableListOf<List<Int>>()
    private val episodesRead = mutableListOf<EpisodeId>()

    /**
     * page and book are plain properties: the test sets book directly, and showPage stores the
     * page it is given.
     */
    private val screen = object : VerticalViewerView {
        override var page: Page? = null
        override var book: ViewerBook? = null
        override fun showPage(page: Page) { this.page = page }
        override fun setPurchasable(purchasable: Boolean) {}
        override fun showBook(book: ViewerBook, isInitialize: Boolean) {}
        override fun showPageNavigation(next: ReaderPosition?, indexLabel: DetailTab, previous: ReaderPosition?) {}
        override fun showBookId(bookId: BookId) {}
        override fun setTitle(title: String) {}
        override fun setSubtitle(subtitle: String) {}
        // The test treats this call as the report that the episode was read.
        override fun showEpisode(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String,
                                 magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?) { episodesRead += episodeId }
        override fun showMagazineEpisode(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String,
                                         magazineLabelId: MagazineLabelId?, magazineLabelTitle: String?) {}
        override fun onAction() {}
        override fun showNetworkError() {}
        override fun showApiError(error: ApiException) {}
        override fun showUnknownError() {}
    }

    /**
     * Built in a field initializer and attached to the screen before any test body runs, so the
     * screen must already exist, and it is declared above.
     */
    private val viewModel = VerticalViewerViewModel(
        object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        },
        fake(), fake(), fake(),
        object : EpisodePagesStore {
            // Records the numbers only when the Completable runs, so a save that is never
            // subscribed leaves marked unchanged.
            override fun save(episode: EpisodeViewerModel, pages: List<Page>) =
                Completable.fromAction { marked += pages.map { it.number } }
        },
        fake<VolumePagesStore>(),
        object : app.viewer6.OpeningPageResolver {
            // Completes at once, so resolving the opening page adds nothing to the flow.
            override fun resolveOpeningPage(book: ViewerBook) = Completable.complete()
        },
        fake(), fake(),
        SaveReadingHistory(fake<BookRepository>()),
        fake(),
        MissionEventUseCase(fake<MissionRepository>("isMissionFeatureEnabled" to { false }), fake()),
        ViewerBookNavigatorImpl(),
    ).apply { attach(screen) }

    @Test
    fun eachNewPageIsMarkedReadAndTheLastImagePageReportsTheEpisodeOnce() {
        // Exactly one response is queued, matching the single fetch made below.
        server.enqueue(MockResponse().setBody(body))
        // Uses the plain RxJava2 adapter, with no error mapping, since only a successful response
        // is served.
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(EpisodeViewerApi::class.java)
        // blockingGet waits for the parsed episode before the scrolls start.
        screen.book = EpisodeViewerPage(EpisodeViewerLoader(EpisodeViewerRepositoryImpl(api)).fetchSeries("e1").blockingGet(), false)

        // Index 0 is shown for the first time, so page 1 is saved.
        viewModel.onPageScrolled(0, 0)
        // Scrolling within index 0 saves nothing new.
        viewModel.onPageScrolled(0, 120)
        // Index 1 is new, so page 2 is saved. As the last image page, it is also where the episode
        // read is reported.
        viewModel.onPageScrolled(1, 0)
        // Scrolling within index 1 again adds no save and no second report.
        viewModel.onPageScrolled(1, 300)

        // Each page is saved once, in its own call: page 1, then page 2.
        assertEquals(listOf(listOf(1), listOf(2)), marked)
        // e1 is reported once, even though the last page received two scroll events.
        assertEquals(listOf(EpisodeId("e1")), episodesRead)
    }
}
