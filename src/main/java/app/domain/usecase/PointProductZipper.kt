/*
 * Copies each point product with pending set to the first billing result with the same sku, or
 * null if none matches; product order is kept and unmatched results are dropped.
 */
package app.domain.usecase

import app.model.purchase.BillingResult2
import app.model.sku.PointProduct
import app.model.sku.PointProductList
import io.reactivex.functions.BiFunction

class PointProductZipper : BiFunction<List<PointProduct>, List<BillingResult2>, PointProductList> {
    override fun apply(t: List<PointProduct>, u: List<BillingResult2>): PointProductList {
        return PointProductList(
            t.map {
                it.copy(
                    pending = u.firstOrNull { pending ->
                        pending.sku == it.sku
                    }
                )
            }
        )
    }
}
