/*
 * Tests EpisodeViewerLoader, EpisodeViewerPage and LoadBookImpl against a MockWebServer that
 * serves one fixed episode viewer body. The body has two image pages, one back-link slot and a
 * free episode that allows the finish page. The first two tests compare the page layout of an
 * unpurchased and a purchased episode. The third drives LoadBookImpl with a Realm last-read store
 * and an Apollo client pointed at the same server, and checks that the book reopens at the saved
 * page. The last checks that the book survives a Parcel round trip.
 */
package app.viewer8

import android.net.Uri
import android.os.Parcel
import app.auth.Authentication
import app.auth.UserId
import app.datasource.EpisodeDataSource
import app.datasource.MagazineDataSource
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloServiceImpl
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.model.AccessToken
import app.reader.model.LastReadPage
import app.reading2.RealmLastReadPageRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.EpisodeId
import io.reactivex.Completable
import io.reactivex.Single
import jp.co.jalvozo.cyvezo.data.repository.LastReadPageRepositoryImpl
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import repository.UserRepository
import android.util.Size
import app.backlink.BackLinkPage
import app.di3.GsonProvider
import app.image.ImageSource
import app.network.api.EpisodeViewerApi
import app.reader.model.ReadingDirection
import app.repository.EpisodeViewerRepositoryImpl
import app.viewer2.EpisodeViewerPage
import app.viewer2.readingDirection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import viewer.page.AdPage
import viewer.page.FinishReadingPage
import viewer.page.ImagePage

/** Opening an episode fetches its viewer data and lays its pages out for the reader. */
@RunWith(RobolectricTestRunner::class)
class EpisodeViewerLoaderTest {
    /**
     * Started as the instance is built, so each test has its own server; tearDown shuts it down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Only has_purchased varies. The body always has two image URIs with matching sizes, one
     * back-link slot, no front links, reading direction ttb and the series title "Series".
     */
    private fun body(purchased: Boolean) = """
        {"author":{"id":"a1","name":"Author"},
         "back_link_slots":[{"image_url":"http://img/b1.png","text":"t","url":"http://x/series/s1"}],
         "can_show_finish_reading_page":true,
         "current_episode":{"author_comment":null,"id":"e1","is_new":false,"number":1.0,"number_label":"1",
          "permalink":"http://x/episode/e1","published_at":"2026-01-01T00:00:00+09:00",
          "purchase_info":{"has_purchased":$purchased,"is_free":true,"purchasable":false,"subscribable":false,"unit_price":null},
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
     * Builds the chain from Retrofit to EpisodeViewerApi to EpisodeViewerRepositoryImpl to the
     * loader, against this test's server, each time it is called.
     */
    private fun loader() = EpisodeViewerLoader(
        EpisodeViewerRepositoryImpl(
            Retrofit.Builder()
                .baseUrl(server.url("/api/v1/"))
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(EpisodeViewerApi::class.java)
        )
    )

    @Test
    fun unpurchasedEpisodeGetsItsImagePagesThenBackLinkFinishAndAdPages() {
        server.enqueue(MockResponse().setBody(body(purchased = false)))

        // The second argument is the back-matter recommend flag, as the parcel test shows; it is
        // false here.
        val book = EpisodeViewerPage(loader().fetchSeries("e1").blockingGet(), false)

        assertEquals("/api/v1/episode/e1/viewer", server.takeRequest().path)
        // The two image pages come from image_uris, the back-link page from the single slot, then
        // the finish page and two ad pages.
        assertEquals(
            listOf(ImagePage::class, ImagePage::class, BackLinkPage::class, FinishReadingPage::class,
                AdPage::class, AdPage::class),
            book.pages.map { it::class }
        )
        val first = book.pages[0] as ImagePage
        // The first page takes the first URI as a plain image source and the first entry of
        // image_sizes as its size.
        assertEquals(ImageSource.PlainUri(Uri.parse("http://img/p1.jpg")), first.parcelableImageSource)
        assertEquals(Size(750, 1100), first.size)
        // Only image pages count as content pages, numbered 1 and 2.
        assertEquals(listOf(1, 2), book.getContentPageNumbers())
        // "ttb" in the spine maps to ReadingDirection.TTB.
        assertEquals(ReadingDirection.TTB, book.readingDirection)
        assertEquals("Series", book.title)
    }

    @Test
    fun purchasedEpisodeHasNoLinkOrAdPages() {
        server.enqueue(MockResponse().setBody(body(purchased = true)))

        val book = EpisodeViewerPage(loader().fetchSeries("e1").blockingGet(), false)

        // With the episode purchased, the back-link and ad pages are gone; the two image pages and
        // the finish page remain.
        assertEquals(
            listOf(ImagePage::class, ImagePage::class, FinishReadingPage::class),
            book.pages.map { it::class }
        )
    }

    @Test
    fun bookSourceLoadsTheEpisodeAndReopensItAtTheLastReadPage() {
        // Answers by path: the GraphQL endpoint gets a null episode and every other path gets the
        // purchased viewer body, so requests may come in any number and order.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path == "/api/v1/graphql") """{"data":{"episode":null}}""" else body(purchased = true)
            )
        }
        // The current user is u-1. The other lookups never emit or return nothing; a test that
        // hung here would show they had been called and waited on.
        val users = object : UserRepository {
            override fun observeCurrentUser() = Single.just(Authentication(UserId("u-1"), AccessToken("t"), false))
            override fun observeUsers() = flowOf<Authentication?>(null)
            override fun getUser(userId: UserId): Single<Authentication> = Single.never()
            override fun saveUser(userId: UserId, accessToken: AccessToken): Single<Authentication> = Single.never()
            override fun delete(): Completable = Completable.complete()
            override fun clearUsers(): Completable = Completable.complete()
            override fun find(): Authentication? = null
        }
        // Reads and writes of last-read pages go through the current user from the fake
        // repository.
        val lastReadPages = LastReadPageRepositoryImpl(users, RealmLastReadPageRepository())
        // Saves episode e1's last-read page before loading; blockingAwait makes sure the write
        // finished first.
        lastReadPages.saveLastReadPage(LastReadPage(EpisodeId("e1"), 2, 0, 2)).blockingAwait()
        // In-memory normalized cache of 1024 * 1024 = 1,048,576 bytes; the same store goes to both
        // the client and ApolloServiceImpl.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val apollo = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(store)
            .build()
        // The episode and magazine sources never emit, so if fetchBook completes, the episode path
        // did not wait on them.
        val loadBook = LoadBookImpl(
            loader(),
            object : EpisodeDataSource { override fun fetchEpisode(id: String) = Single.never<app.catalog.ResponseRensaBexModel>() },
            object : MagazineDataSource { override fun fetchMagazine(magazineId: com.torritor.cyvezo.domain.model.id.MagazineId) = Single.never<app.viewer2.MagazineViewerPage>() },
            lastReadPages,
            ApolloServiceImpl(apollo, store),
        )

        // Loading an episode id is expected to yield an EpisodeViewerPage; the cast fails the test
        // otherwise.
        val book = loadBook.fetchBook(EpisodeId("e1")).blockingGet() as EpisodeViewerPage

        assertEquals("e1", book.id)
        // The saved page 2 becomes the book's current page.
        assertEquals(2, book.currentPage?.contentNumber)
        // Stays false here, where the GraphQL answer carries a null episode.
        assertFalse(book.isShowBackMatterRecommend)
    }

    @Test
    fun episodeBookSurvivesAParcelRoundTrip() {
        server.enqueue(MockResponse().setBody(body(purchased = false)))
        val book = EpisodeViewerPage(loader().fetchSeries("e1").blockingGet(), true)

        val parcel = Parcel.obtain()
        book.writeToParcel(parcel, 0)
        // Rewinds to the start so reading begins at the first written byte and not at the end of
        // the data.
        parcel.setDataPosition(0)
        val restored = EpisodeViewerPage.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(book.episodeModel, restored.episodeModel)
        // Comparing the page lists relies on the pages having value equality after they are
        // rebuilt.
        assertEquals(book.pages, restored.pages)
        assertEquals(true, restored.isShowBackMatterRecommend)
    }
}
