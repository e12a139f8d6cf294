/*
 * Holds one purchase result and delegates SKU matching to Sku.matches with its own sku string.
 */
package app.model.purchase

import app.model.sku.Sku

data class BillingResult2 (
    val sku: String,
    val purchaseToken: String,
    val receipt: String,
    val signature: String,
    val isAcknowledged: Boolean,
    val isPurchased: Boolean
){
    fun matches(sku: Sku) = sku.matches(this.sku)
}
