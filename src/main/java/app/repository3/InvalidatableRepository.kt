/*
 * Exposes MyAccount either as a stream or as one fetch; observe defaults invalidateCache to false,
 * fetch defaults it to true.
 */
package app.repository3

import account2.MyAccount
import io.reactivex.Observable
import io.reactivex.Single

interface InvalidatableRepository {
    fun observe(invalidateCache: Boolean = false): Observable<MyAccount>

    fun fetch(invalidateCache: Boolean = true): Single<MyAccount>
}
