/*
 * Saves the book's reading position as its last read page, completing at once when there is no
 * position or the save returns null.
 */
package app.viewer6

import app.billing2.LastReadPageRepository
import app.viewer2.ViewerBook
import io.reactivex.Completable

class LastReadPageResolver(private val lastReadPageRepository: LastReadPageRepository) : OpeningPageResolver {

    override fun resolveOpeningPage(book: ViewerBook): Completable {
        val rp = book.toReadingPosition() ?: return Completable.complete()
        return lastReadPageRepository.saveLastReadPage(rp) ?: Completable.complete()
    }
}
