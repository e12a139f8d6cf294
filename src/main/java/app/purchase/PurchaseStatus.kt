/*
 * Describes purchase state: idle, or unknown with a numeric billing response code and message.
 */
package app.purchase

sealed class PurchaseStatus {
  object Idle : PurchaseStatus()
  data class Unknown(val billingResponseCode: Int, val message: String) : PurchaseStatus()
}
