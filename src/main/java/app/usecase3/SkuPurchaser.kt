package app.usecase3

import io.reactivex.Completable

interface SkuPurchaser {
    /**
     * Begins purchasing the given sku and returns a Completable to the caller.
     */
    fun purchase(sku: String): Completable
}
