package app.billing2

import app.model.sku.PointProduct
import io.reactivex.a0_2

/**
 * Stream of point products, the same element type as fetchPointProducts in BillingRepository.
 */
interface ProductSource {
    fun observeProducts(): a0_2<List<PointProduct>>
}
