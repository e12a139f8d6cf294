/*
 * Wraps one purchase result object in a response under the single field result.
 */
package app.data.model

data class ResponsePurchaseResultEntity(
    val result: PurchaseResultEntity
)
