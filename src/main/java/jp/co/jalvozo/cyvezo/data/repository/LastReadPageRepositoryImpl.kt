/*
 * Reads and writes a book's last-read page for the user that the user repository currently
 * reports, with storage handled by the reading data store. Each read or save first resolves the
 * current user, then keys the store call by that user's id. Merging records between two users
 * passes both ids straight through.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.auth.Authentication
import app.auth.UserId
import repository.UserRepository
import com.torritor.cyvezo.domain.model.id.BookId
import io.reactivex.Completable
import io.reactivex.Maybe
import app.reading2.LastReadPageRepository as LastReadPageDataStore
import app.reader.model.LastReadPage
import app.billing2.LastReadPageRepository

internal class LastReadPageRepositoryImpl(
    private val authenticationDataStore: UserRepository,
    private val lastReadPageDataStore: LastReadPageDataStore
) : LastReadPageRepository {
    override fun markPagesRangeRead(fromId: UserId, toId: UserId): Completable {
        return lastReadPageDataStore.mergeUsers(fromId, toId)
    }

    override fun observeLastReadPage(bookId: BookId): Maybe<LastReadPage> {
        // When the store has no page for this user and book, the Maybe completes empty instead of
        // emitting.
        return authenticationDataStore.observeCurrentUser().flatMapMaybe { authentication: Authentication -> lastReadPageDataStore.getLastReadPage(authentication.userId, bookId) }
    }

    override fun saveLastReadPage(lastReadPage: LastReadPage): Completable {
        // The current user is resolved first, so nothing is written until that lookup succeeds,
        // and a failed lookup fails the whole save.
        return authenticationDataStore.observeCurrentUser()
            .flatMapCompletable { authentication: Authentication ->
                // Falls back to saving the page when the update fails.
                lastReadPageDataStore.updateLastReadPage(authentication.userId, lastReadPage)
                    .doOnError { }
                    .onErrorResumeNext { lastReadPageDataStore.saveLastReadPage(authentication.userId, lastReadPage) }
            }
    }
}
