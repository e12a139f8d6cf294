/*
 * Logs an AppsFlyer purchase event for a bought point product.
 */
package app.analytics2

import android.content.Context
import app.model.sku.PointProduct

class PointPurchaseEvent(
    private val pointProduct: PointProduct
) : AnalyticsEvent() {
    override fun send(context: Context) {
        // The revenue and currency are sent as the product holds them, with no conversion or
        // rounding in this code.
        trackEvent(
            context,
            "af_purchase",
            mapOf(
                "af_revenue" to pointProduct.priceAmount,
                "af_currency" to pointProduct.priceCurrencyCode
            )
        )
    }
}
