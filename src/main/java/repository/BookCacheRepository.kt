/*
 * Stores a recoverable reader book for a later restore, and clears that cache.
 */
package repository

import app.reader.model.RecoveryState
import io.reactivex.Completable

interface BookCacheRepository {
    fun saveBook(book: RecoveryState.RecoverableBook): Completable
    fun clear(): Completable
}
