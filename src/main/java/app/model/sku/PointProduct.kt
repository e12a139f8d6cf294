/*
 * Describes one purchasable point pack with its store price and point amounts.
 */
package app.model.sku

import app.model.purchase.BillingResult2

data class PointProduct(
    val sku: String,
    val title: String,
    val price: String,
    val priceCurrencyCode: String,
    val priceAmountMicros: Long,
    val paidPoint: Int,
    val freePoint: Int,
    val isFirstBenefit: Boolean,
    val pending: BillingResult2? = null,
) {
    val hasPending = pending != null

    /**
     * Converts micros to whole units, for example 1_990_000 gives 1.99.
     */
    val priceAmount
        get() = priceAmountMicros / 1_000_000.0
}
