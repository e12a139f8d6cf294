/*
 * Opens the app database file on Robolectric with the full migration list, writes three reads
 * across two series and checks the recent-history query, the per-series query and deletion by
 * series.
 */
package app.database.dao

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.db.room.BookKey
import app.db.room.RoomReadingHistory
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.Instant
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import jp.co.jalvozo.cyvezo.data.database.DatabaseMigrations
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading history written and read back through cyvezo.db's own DAO. */
@RunWith(RobolectricTestRunner::class)
class ReadingHistoryDaoTest {
    /**
     * Built once per test instance on the same file name the app uses, with every migration
     * registered, and closed after each test.
     */
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "cyvezo.db")
        .addMigrations(*DatabaseMigrations.MIGRATIONS)
        .build()

    @After
    fun close() = db.close()

    /**
     * at is epoch milliseconds; every read is stored as an episode.
     */
    private fun read(book: String, series: String, at: Long) = RoomReadingHistory(
        BookKey(book, ContentType.EPISODE), SeriesId(series), Instant.ofEpochMilli(at), "ep $book", "series $series", "author", null,
    )

    @Test
    fun recentHistoryKeepsTheLatestReadOfEachSeriesNewestFirst() = runBlocking {
        val dao = db.rankingDao()
        // e1 and e2 share s1 and e2 is later (3000 against 1000), so e2 stands for s1; e3 at 2000
        // stands for s2.
        dao.insertReadingHistory(read("e1", "s1", 1_000))
        dao.insertReadingHistory(read("e2", "s1", 3_000))
        dao.insertReadingHistory(read("e3", "s2", 2_000))

        // The limit of 10 is above the row count, so the limit does not trim the result.
        val recent = dao.observeRecentReadingHistory(10).first()
        assertEquals(listOf("e2", "e3"), recent.map { it.bookId.id })
        assertEquals(EpisodeId("e2"), recent[0].toReadingHistory().bookId)
        // The per-series query returns every read of s1, both e1 and e2, not only the latest.
        assertEquals(2, dao.getReadingHistory(SeriesId("s1"))?.size)

        // Removes all of s1's rows, leaving only e3.
        dao.deleteReadingHistory(SeriesId("s1"))
        assertEquals(listOf("e3"), dao.observeRecentReadingHistory(10).first().map { it.bookId.id })
    }
}
