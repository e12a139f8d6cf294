/*
 * Wires MyListRepositoryImpl to a test Apollo service on a MockWebServer, with an empty MyListApi
 * and a view-time repository that completes and emits nothing. Each enqueued response answers the
 * next request in order, so follow and unfollow must run one after the other. The test checks the
 * membership stream, the operation names and variables in the recorded requests, and finally that
 * the service parses a RemoveFromMyList answer.
 */
package app.repository

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.list.ListMembership
import app.model.time.SeriesTime
import app.network.api.MyListApi
import app.viewtime.ViewTimeRepository
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.testApolloService

/** Adding a series to the my-list and removing it, through GraphQL AddToMyList / RemoveFromMyList. */
class MyListRepositoryImplTest {
    /**
     * Started when the instance is built; JUnit creates a new instance per test, and tearDown
     * shuts the server down.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The series comes back with a global id, its databaseId s-9, the flag and mylistedCount as a
     * JSON string; the last assertion shows that the count is still read as a Long.
     */
    private fun answer(field: String, mylisted: Boolean, count: Int) = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody("""{"data":{"$field":{"series":{"id":"U2VyaWVzOnMtOQ==","databaseId":"s-9","mylisted":$mylisted,"mylistedCount":"$count"}}}}""")

    @Test
    fun followAndUnfollowSendTheMutationsAndPublishTheMembership() {
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val viewTimes = object : ViewTimeRepository {
            override fun saveViewTime(viewTime: SeriesTime): Completable = Completable.complete()
            override fun getViewTimes(): Observable<List<SeriesTime>> = Observable.empty()
        }
        val service = testApolloService(server, store)
        val repository = MyListRepositoryImpl(object : MyListApi {}, service, viewTimes)
        val id = SeriesId("s-9")
        // Subscribed before the mutations, so both membership changes are captured.
        val statuses = repository.observeSeries(id).test()

        server.enqueue(answer("addToMylist", true, 5))
        // blockingAwait makes the add finish before the remove answer is queued, keeping answers
        // matched to their requests.
        repository.follow(id).blockingAwait()
        server.enqueue(answer("removeFromMylist", false, 4))
        repository.unfollow(id).blockingAwait()

        // Follow publishes IN_LIST and unfollow publishes NOT_IN_LIST, in that order and nothing
        // else.
        statuses.assertValues(ListMembership.IN_LIST, ListMembership.NOT_IN_LIST)
        // takeRequest returns requests in arrival order, so the first one is the add.
        val add = server.takeRequest()
        assertEquals("AddToMyList", add.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(add.body.readUtf8().contains("\"seriesId\":\"s-9\""))
        val remove = server.takeRequest()
        assertEquals("RemoveFromMyList", remove.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(remove.body.readUtf8().contains("\"seriesId\":\"s-9\""))

        // The RemoveFromMyList answer is read into the mutation's data.
        server.enqueue(answer("removeFromMylist", false, 4))
        val removed = runBlocking { service.removeFromMylist(id) }?.removeFromMylist?.series
        // The string "4" in the body becomes 4L, and "s-9" becomes SeriesId("s-9").
        assertEquals(SeriesId("s-9") to 4L, removed?.databaseId to removed?.mylistedCount)
    }
}
