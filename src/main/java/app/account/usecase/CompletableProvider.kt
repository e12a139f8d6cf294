/*
 * Exposes a single Completable that implementers supply for callers to subscribe to.
 */
package app.account.usecase

import io.reactivex.Completable

interface CompletableProvider {
    val completable: Completable
}
