package app.usecase3

import io.reactivex.b_2

interface SkuPurchaser {
    /**
     * Begins purchasing the given sku and returns a b_2 to the caller.
     */
    fun purchase(sku: String): b_2
}
