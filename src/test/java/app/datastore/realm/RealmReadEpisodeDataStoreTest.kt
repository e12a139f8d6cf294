/*
 * Runs against the Realm read-episode store on the IO dispatcher and blocks on each Rx result.
 * User ids carry a random UUID, so marks left by other runs cannot collide with these. The
 * observer test reads the first two emissions, before and after an update, and then checks that
 * copying moves the marks from the guest to the member.
 */
package app.datastore.realm

import app.auth.UserId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Read marks: a saved read mark is found again, an observer sees later changes to it, and
 * a user's marks move to another user.
 */
@RunWith(RobolectricTestRunner::class)
class RealmReadEpisodeDataStoreTest {
    private val store = RealmReadEpisodeDataStore(Dispatchers.IO)
    private val guest = UserId("guest-" + UUID.randomUUID())
    private val member = UserId("member-" + UUID.randomUUID())
    private val series = SeriesId("S1")

    @Test
    fun savedMarkIsObservedUpdatedAndCopiedToAnotherUser() {
        val saved = store.saveEpisodeStatus(guest, EpisodeId("E1"), 3f, series, 1).blockingGet()
        assertEquals(1, saved.readStatus)

        // test() subscribes at once; awaitCount waits until the first list, holding the saved
        // mark, has arrived.
        val observer = store.observeEpisodeStatuses(guest, series).map { list -> list.map { it.readStatus } }.test()
        observer.awaitCount(1)
        store.setEpisodeStatus(guest, EpisodeId("E1"), 2).blockingGet()
        observer.awaitCount(2)
        // take(2) ignores any emissions after the update.
        assertEquals(listOf(listOf(1), listOf(2)), observer.values().take(2))
        observer.dispose()

        // blockingAwait with a timeout returns false on timeout rather than throwing; the
        // assertions below would then fail.
        store.copyEpisodeStatuses(guest, member).blockingAwait(5, TimeUnit.SECONDS)
        assertEquals(listOf("E1"), store.getEpisodeStatuses(member, series).blockingGet().map { it.episodeId })
        // After the copy the guest has no marks left, so the marks were moved rather than
        // duplicated.
        assertEquals(emptyList<Any>(), store.getEpisodeStatuses(guest, series).blockingGet())
    }

    @Test
    fun settingAMarkThatWasNeverSavedFails() {
        // E9 was never saved for this user, so setting it must end in an error.
        store.setEpisodeStatus(guest, EpisodeId("E9"), 2).test().await().assertError(Exception::class.java)
    }
}
