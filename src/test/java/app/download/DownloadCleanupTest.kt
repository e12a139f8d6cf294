/*
 * Runs both cleanup use cases against FakeDownloadRepository, with a clock fixed at one instant,
 * and checks which ids they hand to the repository and the count they return.
 */
package app.download

import app.common.time.TimeSource
import app.download.FakeDownloadRepository.Companion.progress
import app.magazine.model.DownloadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** Download cleanup: closed magazines and downloads without files go. */
class DownloadCleanupTest {

    private val now = Date(1_000_000)
    private val clock = object : TimeSource {
        override fun now() = now
        override fun nowAsync() = Single.just(now)
    }

    @Test
    fun onlyMagazinesClosedBeforeNowAreDeleted() {
        // The closing times lie 1 ms before now, exactly at now, and 1 ms after. Only id 1 is
        // expected to be cleaned, so a magazine closing exactly at now does not count as closed.
        val repository = FakeDownloadRepository(
            listOf(
                progress("1", DownloadStatus.Completed, Date(now.time - 1)),
                progress("2", DownloadStatus.Completed, now),
                progress("3", DownloadStatus.Paused, Date(now.time + 1)),
            )
        )

        val result = DeleteOldDownloads(repository, clock).delete().blockingGet()

        assertEquals(listOf(listOf(MagazineId("1"))), repository.cleaned)
        assertEquals(1, result.count)
    }

    @Test
    fun downloadsWithoutFilesAreCleanedAway() {
        val later = Date(now.time + 1)
        val repository = FakeDownloadRepository(
            listOf(progress("1", DownloadStatus.Completed, later), progress("2", DownloadStatus.Completed, later)),
            withFiles = setOf(MagazineId("2")),
        )

        // Only id 2 has files, and it is the id passed to cleanDownloadsExcept as the one to keep.
        CleanUnusedDownloads(repository).delete().blockingGet()

        assertEquals(listOf(listOf(MagazineId("2"))), repository.keptOnly)
    }
}
