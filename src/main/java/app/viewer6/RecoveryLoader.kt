/*
 * Contract for a per-book step whose completion a Completable signals.
 */
package app.viewer6

import app.viewer2.ViewerBook
import io.reactivex.Completable

interface RecoveryLoader {
    fun loadRecoveryState(book: ViewerBook): Completable
}
