/*
 * Runs the real like use case over Retrofit pointed at a MockWebServer, a CachedLikeRepository and
 * a clock whose time the test sets. Each like queues one 200 reply before calling
 * createSeriesCompletable, so the server's request count shows which likes were actually sent. The
 * tests check the daily cap of 30 with the day rolling over at local noon, and that
 * SeriesLikeAction rebuilds a series' like count after ReadingHistoryStore has been emptied.
 */
package like

import app.common.time.TimeSource
import app.datastore.realm.RealmMyLikeDataStore
import app.network.api.LikeSeriesApi
import app.repository2.CachedLikeRepository
import app.repository2.LikeApiRepository
import app.storage.ReadingHistoryStore
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.like.MyLikeLimitException
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/** Liking a series, 30 a day, the day turning at 12:00 local time. */
class LikeUseCaseImplTest {
    private lateinit var server: MockWebServer
    /**
     * The clock's current time. It starts at 10:00 and the tests move it forward.
     */
    private var now: Date = at(10, 0)
    /**
     * Reads now at each call, and nowAsync reads it at subscribe time, so a change takes effect on
     * the next like.
     */
    private val clock = object : TimeSource {
        override fun now(): Date = now
        override fun nowAsync(): Single<Date> = Single.fromCallable { now }
    }
    /**
     * ReadingHistoryStore is used as one shared instance, not built per test.
     */
    private val likes = CachedLikeRepository(RealmMyLikeDataStore(), ReadingHistoryStore)
    private lateinit var useCase: LikeUseCaseImpl

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LikeSeriesApi::class.java)
        useCase = LikeUseCaseImpl(LikeApiRepository(api), likes, clock)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * A fixed date at the given local hour in the JVM's default zone, so 12:00 here is local noon.
     */
    private fun at(hour: Int, minute: Int): Date =
        Date.from(LocalDateTime.of(2026, 12, 15, hour, minute).atZone(ZoneId.systemDefault()).toInstant())

    /**
     * Queues a reply first so a sent request gets an answer. blockingGet on the Completable
     * returns null on completion, or the error it failed with.
     */
    private fun like(id: SeriesId): Throwable? {
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
        return useCase.createSeriesCompletable(id).blockingGet()
    }

    @Test
    fun thirtyFirstLikeBeforeNoonIsRefusedAndNoonStartsANewDay() {
        val id = SeriesId("like-limit")
        repeat(30) { assertEquals(null, like(id)) }
        now = at(11, 59)
        // 11:59 is still before noon, so this is the 31st like in the same day and is refused. Its
        // queued reply stays unused.
        assertTrue(like(id) is MyLikeLimitException)
        now = at(12, 0)
        assertEquals(null, like(id))

        // 30 sent before noon plus 1 after noon. The refused like sent nothing.
        assertEquals(31, server.requestCount)
        val request = server.takeRequest()
        assertEquals("/api/v1/series/like", request.path)
        assertTrue(request.body.readUtf8().contains("\"seriesId\":\"like-limit\""))
        // Only the like made at 12:00 falls in the new day's count.
        assertEquals(1L, likes.fetchLike(id, at(13, 0)).blockingGet().count)
    }

    @Test
    fun launchReloadsTodaysCountsFromTheLikeStore() {
        val id = SeriesId("like-reload")
        repeat(3) { like(id) }
        // Emptying this store resets the count for the series to 0, though the three likes remain
        // in the like store.
        ReadingHistoryStore.saveAll(emptyList())
        assertEquals(0L, likes.fetchLike(id, now).blockingGet().count)

        // Rebuilds today's counts from the like store, bringing the series back to 3.
        SeriesLikeAction(likes, clock).completable.blockingAwait()
        assertEquals(3L, likes.fetchLike(id, now).blockingGet().count)
    }
}
