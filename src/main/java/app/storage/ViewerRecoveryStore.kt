/*
 * Persists the book to reopen in the viewer in a private preferences file opened lazily; saveBook
 * stores the id code, id kind and direction, and clear removes every key, each only when its
 * Completable is subscribed.
 */
package app.storage

import android.content.Context
import androidx.core.content.edit
import io.reactivex.Completable
import app.reader.model.RecoveryState
import repository.BookCacheRepository

class ViewerRecoveryStore(
    private val context: Context
) : BookCacheRepository {

    private val preferences = lazy { context.getSharedPreferences("viewer_recovery", Context.MODE_PRIVATE) }

    private val sharedPreferences get() = preferences.value

    override fun saveBook(book: RecoveryState.RecoverableBook) =
        Completable.defer {
            Completable.fromAction {
                // The androidx edit helper applies asynchronously by default, so completion means
                // the change is queued, not yet on disk.
                sharedPreferences.edit {
                    putString("BOOK_ID", book.bookId.code)
                    putString("BOOK_TYPE", book.bookId.kind.name)
                    putString("DIRECTION", book.direction.name)
                }
            }
        }

    override fun clear() =
        Completable.defer {
            Completable.fromAction {
                sharedPreferences.edit {
                    clear()
                }
            }
        }

    companion object
}
