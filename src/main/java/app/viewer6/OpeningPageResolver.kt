/*
 * One operation on a book, finished when its Completable completes.
 */
package app.viewer6

import app.viewer2.ViewerBook
import io.reactivex.Completable

interface OpeningPageResolver {
    fun resolveOpeningPage(book: ViewerBook): Completable
}
