/*
 * Implements RecoveryLoader by marking the book's series key as read in the ReadingRecorder; no
 * other data from the book is used.
 */
package app.viewer6

import app.reading.recorder.ReadingRecorder
import app.viewer2.ViewerBook
import io.reactivex.Completable

class ViewerRecoveryLoader(private val viewerRecoveryRepository: ReadingRecorder) : RecoveryLoader {

    override fun loadRecoveryState(book: ViewerBook): Completable = viewerRecoveryRepository.markAsRead(book.seriesKey)
}
