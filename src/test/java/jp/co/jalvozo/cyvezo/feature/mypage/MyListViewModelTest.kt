/*
 * Builds MyListViewModel with a real Apollo service over a MockWebServer and inert collaborators.
 * View times are always empty, the viewer-state flow emits nothing, and navigation and events do
 * nothing. One MyPageMyList reply with two series is queued, and the test pumps the main looper
 * until the list state has data. It then checks the order, titles, paging and filter flag, and
 * that the request sent was MyPageMyList.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Looper
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.account.usecase.ViewerStateStream
import app.auth.Authentication
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.model.time.SeriesTime
import app.viewtime.ViewTimeRepository
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.testApolloService

/** The my list loads through GraphQL MyPageMyList into the list state, newest update first as the server sends it. */
@RunWith(RobolectricTestRunner::class)
class MyListViewModelTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a series node with every field the query reads. Only the id-derived values differ,
     * and mylisted and visitorCanReceiveNotification are true.
     */
    private fun series(id: String) =
        """{"__typename":"Series","id":"S$id","databaseId":"$id","title":"作品$id","titleKana":null,""" +
            """"author":{"name":"作者$id"},"ticket":null,"hasNewEpisode":false,"latestEpisode":null,""" +
            """"latestFreeEpisode":null,"latestPaidEpisode":null,"thumbnailUriTemplate":null,""" +
            """"subThumbnailUriTemplate":null,"latestVolume":{"edges":[]},"mylisted":true,""" +
            """"visitorCanReceiveNotification":true}"""

    @Test
    fun loadsTheMyList() {
        // Two edges, series 1 then 2, and a page info with no next page.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"mylist":{"edges":[{"node":${series("1")}},{"node":${series("2")}}],""" +
                    """"pageInfo":{"__typename":"PageInfo","endCursor":"c2","hasNextPage":false}}}}}"""
            )
        )
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val viewModel = MyListViewModel(
            testApolloService(server, store),
            object : ViewTimeRepository {
                // Saving completes at once and the stored view times are an empty list.
                override fun saveViewTime(viewTime: SeriesTime): Completable = Completable.complete()
                override fun getViewTimes(): Observable<List<SeriesTime>> = Observable.just(emptyList())
            },
            object : ViewerStateStream {
                // An empty flow, so no authentication change ever reaches the model.
                override val states = emptyFlow<Authentication>()
            },
            object : MyPageNavigator() {
                override fun openSeries(seriesId: SeriesId, isNewVolumeReleased: Boolean) = Unit
            },
            object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) = Unit
            },
            FilterState(),
        )

        // Polls for up to ten seconds, idling the main looper every 20 ms, until data is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.listStateFlow.value.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val state = viewModel.listStateFlow.value
        // The list keeps the server's order: series 1, then series 2.
        assertEquals(listOf(SeriesId("1"), SeriesId("2")), state.data?.list?.map { it.seriesId })
        assertEquals(listOf("作品1", "作品2"), state.data?.list?.map { it.title })
        // hasNext follows pageInfo.hasNextPage, which is false.
        assertEquals(false, state.data?.hasNext)
        // With a default FilterState, the filter must be reported as enabled.
        assertTrue(state.data?.isFilterEnabled == true)
        assertEquals("MyPageMyList", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))
    }
}
