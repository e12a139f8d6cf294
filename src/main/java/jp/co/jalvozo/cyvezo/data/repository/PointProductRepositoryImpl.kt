/*
 * Supplies point products by calling the bonus-mission API inside an Rx Single and mapping each
 * response entry to a PointProduct.
 */
package jp.co.jalvozo.cyvezo.data.repository

import api.BonusMissionApi
import app.billing2.ProductSource
import app.model.sku.PointProduct
import io.reactivex.Single
import jp.co.jalvozo.cyvezo.data.network.ResponsePointProductList
import kotlinx.coroutines.rx2.rxSingle

class PointProductRepositoryImpl(private val apiClient: BonusMissionApi) : ProductSource {
    override fun observeProducts(): Single<List<PointProduct>> {
        // rxSingle runs the suspending API call when the Single is subscribed to. A thrown
        // exception becomes the Single's error.
        return rxSingle { apiClient.getPointProducts() }
            .map { it.toProductList() }
    }

    private fun ResponsePointProductList.toProductList(): List<PointProduct> {
        return pointProductList.map {
            // Only the sku and the point fields come from the API. The title, price strings,
            // currency and micros are left as blanks and zero.
            PointProduct(
                sku = it.pointProductId,
                title = "",
                price = "",
                priceCurrencyCode = "",
                priceAmountMicros = 0L,
                paidPoint = it.paidPoint,
                freePoint = it.freePoint,
                isFirstBenefit = it.isFirstBenefit,
            )
        }
    }
}
