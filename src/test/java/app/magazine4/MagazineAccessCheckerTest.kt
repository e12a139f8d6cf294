/*
 * Calls MagazineAccessChecker with a fixed clock, a disconnected network and an account source
 * that only errors, so the answer comes from the downloads the fake repository lists. check lists
 * magazine 9 with the given status and closing time, or lists nothing when status is null. It
 * returns the refusal's cause type, or null when the magazine may open.
 */
package app.magazine4

import account2.MyAccount
import app.common.time.TimeSource
import app.download.FakeDownloadRepository
import app.download.FakeDownloadRepository.Companion.progress
import app.magazine.model.DownloadStatus
import app.network.NetworkRepository
import app.repository3.InvalidatableRepository
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException
import com.torritor.cyvezo.domain.model.exception.viewer.UnavailableContentException.CauseType
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Opening a magazine offline: only a finished, unexpired download may be read. */
class MagazineAccessCheckerTest {

    /**
     * The clock is fixed at one million milliseconds after the epoch; closing times are set one
     * millisecond on either side of it.
     */
    private val now = Date(1_000_000)
    private val clock = object : TimeSource {
        override fun now() = now
        override fun nowAsync() = Single.just(now)
    }
    private val offline = object : NetworkRepository {
        override fun isConnected() = false
        override fun isWifi() = false
    }
    private val noAccount = object : InvalidatableRepository {
        override fun observe(invalidateCache: Boolean): Observable<MyAccount> = Observable.error(IllegalStateException())
        override fun fetch(invalidateCache: Boolean): Single<MyAccount> = Single.error(IllegalStateException())
    }

    private fun check(status: DownloadStatus?, closesAt: Date = Date(now.time + 1)): CauseType? {
        val progresses = listOfNotNull(status?.let { progress("9", it, closesAt) })
        val checker = MagazineAccessChecker(noAccount, offline, FakeDownloadRepository(progresses), clock)
        // The result is cast to UnavailableContentException?, so an allowed open must produce
        // null.
        return (checker.fetchMagazine(MagazineId("9")).blockingGet() as UnavailableContentException?)?.causeType
    }

    @Test
    fun aFinishedDownloadOpensOffline() {
        assertNull(check(DownloadStatus.Completed))
    }

    @Test
    fun anythingElseIsRefusedOffline() {
        assertEquals(CauseType.OFFLINE, check(null))
        assertEquals(CauseType.OFFLINE, check(DownloadStatus.Paused))
        assertEquals(CauseType.OFFLINE, check(DownloadStatus.Aborted))
        // A completed download one millisecond past its closing time is refused as closed content,
        // not as offline.
        assertEquals(CauseType.CLOSED_CONTENT, check(DownloadStatus.Completed, closesAt = Date(now.time - 1)))
    }
}
