/*
 * A reactive store for last read pages. Saving gives a Completable, and observing gives a Maybe
 * that emits at most one page. A range between two user ids can also be marked read.
 */
package app.billing2

import app.auth.UserId
import app.reader.model.LastReadPage
import com.torritor.cyvezo.domain.model.id.BookId
import io.reactivex.Completable
import io.reactivex.Maybe

interface LastReadPageRepository {
    fun saveLastReadPage(lastReadPage: LastReadPage): Completable

    fun observeLastReadPage(bookId: BookId): Maybe<LastReadPage>

    fun markPagesRangeRead(fromId: UserId, toId: UserId): Completable
}
