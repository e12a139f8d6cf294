/*
 * Marks a book as read, or clears those records, each as a Completable.
 */
package app.reading.recorder

import app.reader.model.RecoveryState
import io.reactivex.Completable

interface ReadingRecorder {
  fun markAsRead(book: RecoveryState.RecoverableBook): Completable

  fun clear(): Completable
}
