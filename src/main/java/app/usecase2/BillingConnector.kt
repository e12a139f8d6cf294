/*
 * Declares a suspending billing connection and a Completable load of a SKU list.
 */
package app.usecase2

import io.reactivex.Completable

interface BillingConnector {
    suspend fun connect()
    fun loadSkus(skus: List<String>): Completable
}
