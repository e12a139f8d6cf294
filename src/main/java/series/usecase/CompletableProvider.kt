/*
 * Exposes one Completable for implementations to supply.
 */
package series.usecase

import io.reactivex.Completable

interface CompletableProvider {
    val completable: Completable
}
