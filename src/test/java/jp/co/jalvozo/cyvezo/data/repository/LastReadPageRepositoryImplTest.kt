/*
 * Exercises LastReadPageRepositoryImpl over a RealmLastReadPageRepository, with a UserRepository
 * that reads the current user from the mutable current field on every call. Switching that field
 * between saves and reads moves the repository to another user's pages without rebuilding it. The
 * merge checks call markPagesRangeRead(from, to) and then read back as the target user.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.auth.Authentication
import app.auth.UserId
import app.model.AccessToken
import app.reader.model.LastReadPage
import app.reading2.RealmLastReadPageRepository
import com.torritor.cyvezo.domain.model.id.EpisodeId
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import repository.UserRepository

/** The last read page is kept per user, saved then updated, and carried over when users merge. */
class LastReadPageRepositoryImplTest {
    /**
     * Changed by the tests to pick which user the repository reads and writes for.
     */
    private var current = UserId("u-a")
    private val users = object : UserRepository {
        // fromCallable reads current at subscription, not when the Single is built, so each
        // repository call sees the latest user.
        override fun observeCurrentUser() = Single.fromCallable { Authentication(current, AccessToken("t"), false) }
        override fun observeUsers(): Flow<Authentication?> = flowOf(null)
        override fun getUser(userId: UserId): Single<Authentication> = Single.never()
        override fun saveUser(userId: UserId, accessToken: AccessToken): Single<Authentication> = Single.never()
        override fun delete(): Completable = Completable.complete()
        override fun clearUsers(): Completable = Completable.complete()
        override fun find(): Authentication? = null
    }
    private val repository = LastReadPageRepositoryImpl(users, RealmLastReadPageRepository())
    private val book = EpisodeId("ep-7")

    @Test
    fun pageIsSavedUpdatedAndMergedIntoTheNewUser() {
        repository.saveLastReadPage(LastReadPage(book, 3, 0, 20)).blockingAwait()
        repository.saveLastReadPage(LastReadPage(book, 8, 120, 20)).blockingAwait()
        // The second save replaces the first for the same book instead of adding a second entry.
        assertEquals(LastReadPage(book, 8, 120, 20), repository.observeLastReadPage(book).blockingGet())

        current = UserId("u-b")
        // u-b has saved nothing yet, so the read is null before the merge.
        assertNull(repository.observeLastReadPage(book).blockingGet())
        repository.markPagesRangeRead(UserId("u-a"), UserId("u-b")).blockingAwait()
        assertEquals(8, repository.observeLastReadPage(book).blockingGet()?.contentNumber)
    }

    @Test
    fun mergingKeepsTheLaterPageWhenBothUsersReadTheBook() {
        val other = EpisodeId("ep-merged")
        current = UserId("u-member")
        repository.saveLastReadPage(LastReadPage(other, 3, 0, 20)).blockingAwait()
        // The pause makes the guest's save strictly later, and the merge is expected to keep that
        // later page (8) over the member's page (3).
        Thread.sleep(10)
        current = UserId("u-guest")
        repository.saveLastReadPage(LastReadPage(other, 8, 0, 20)).blockingAwait()

        // Merges the guest into the member even though the member already has a page for this
        // book.
        repository.markPagesRangeRead(UserId("u-guest"), UserId("u-member")).blockingAwait()
        current = UserId("u-member")
        assertEquals(8, repository.observeLastReadPage(other).blockingGet()?.contentNumber)
    }
}
