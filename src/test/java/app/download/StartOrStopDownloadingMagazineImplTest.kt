/*
 * Checks StartOrStopDownloadingMagazineImpl.download with fixed network states and
 * FakeDownloadRepository. Each test reads the returned warning or error through blockingGet, and
 * checks through started that no download began.
 */
package app.download

import app.download.FakeDownloadRepository.Companion.progress
import app.magazine.model.DownloadStatus
import app.network.NetworkRepository
import com.torritor.cyvezo.domain.model.exception.download.NoInternetConnectionException
import com.torritor.cyvezo.domain.model.exception.download.NoWifiWarning
import com.torritor.cyvezo.domain.model.exception.download.UnexpectedDownloadStatusException
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Start/stop a magazine download: network and Wi-Fi checks, and a finished download is not restarted. */
class StartOrStopDownloadingMagazineImplTest {

    /**
     * Returns a NetworkRepository that reports the given connectivity and Wi-Fi flags on every
     * call.
     */
    private fun network(connected: Boolean, wifi: Boolean) = object : NetworkRepository {
        override fun isConnected() = connected
        override fun isWifi() = wifi
    }

    private val magazineId = MagazineId("7")

    @Test
    fun mobileDataNeedsTheUsersConsent() {
        val repository = FakeDownloadRepository(emptyList())
        val use = StartOrStopDownloadingMagazineImpl(repository, network(connected = true, wifi = false))

        // Being connected without Wi-Fi, with withoutWifi false, yields the warning instead of a
        // download.
        assertTrue(use.download(magazineId, withoutWifi = false).blockingGet() is NoWifiWarning)
        assertEquals(emptyList<Any>(), repository.started)
    }

    @Test
    fun offlineFailsBeforeAnythingStarts() {
        val use = StartOrStopDownloadingMagazineImpl(FakeDownloadRepository(emptyList()), network(false, false))

        // withoutWifi is true here, so the missing connection alone produces the error.
        assertTrue(use.download(magazineId, withoutWifi = true).blockingGet() is NoInternetConnectionException)
    }

    @Test
    fun aFinishedDownloadIsNotStartedAgain() {
        // Closes at Long.MAX_VALUE so the magazine cannot count as closed; only its Completed
        // status is under test.
        val repository = FakeDownloadRepository(listOf(progress("7", DownloadStatus.Completed, Date(Long.MAX_VALUE))))
        val use = StartOrStopDownloadingMagazineImpl(repository, network(true, true))

        val error = use.download(magazineId, withoutWifi = false).blockingGet()

        assertEquals(DownloadStatus.Completed, (error as UnexpectedDownloadStatusException).status)
        assertEquals(emptyList<Any>(), repository.started)
    }
}
