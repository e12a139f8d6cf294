/*
 * Contract for refreshing everything at once, finishing as a Completable.
 */
package app.series.action

import io.reactivex.Completable

interface RefreshAllAction {

  fun refreshAll(): Completable

}
