/*
 * Declares a clear operation that signals completion through a Completable.
 */
package app.data.store

import io.reactivex.Completable

interface Clearable {
    fun clear(): Completable
}
