/*
 * Contract for storing and reading a user's last read position in a book. Writes are exposed as
 * Completable, and the read is a Maybe that may complete empty.
 */
package app.reading2

import app.auth.UserId
import app.reader.model.LastReadPage
import com.torritor.cyvezo.domain.model.id.BookId
import io.reactivex.Completable
import io.reactivex.Maybe

interface LastReadPageRepository {
    fun mergeUsers(fromId: UserId, toId: UserId): Completable
    fun updateLastReadPage(userId: UserId, lastReadPage: LastReadPage): Completable
    fun saveLastReadPage(userId: UserId, lastReadPage: LastReadPage): Completable
    fun getLastReadPage(userId: UserId, bookId: BookId): Maybe<LastReadPage>
}
