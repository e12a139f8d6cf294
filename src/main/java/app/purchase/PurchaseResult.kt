/*
 * Reports a purchase outcome: success with a purchased flag, or failure carrying a PurchaseStatus.
 */
package app.purchase

sealed class PurchaseResult {
  data class Succeed(
      val isPurchased: Boolean,
  ) : PurchaseResult()

  data class Failure(
      val error: PurchaseStatus,
  ) : PurchaseResult()
}
