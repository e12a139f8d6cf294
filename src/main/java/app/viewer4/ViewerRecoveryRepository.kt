/*
 * Implements ReadingRecorder by forwarding markAsRead to the book cache's saveBook and clear to
 * its clear. Each returned Completable passes through unchanged.
 */
package app.viewer4

import io.reactivex.Completable
import app.reader.model.RecoveryState
import app.reading.recorder.ReadingRecorder
import repository.BookCacheRepository

class ViewerRecoveryRepository(
    private val viewerRecoveryDataStore: BookCacheRepository
) : ReadingRecorder {

    override fun markAsRead(book: RecoveryState.RecoverableBook): Completable {
        return viewerRecoveryDataStore.saveBook(book)
    }

    override fun clear(): Completable {
        return viewerRecoveryDataStore.clear()
    }
}
