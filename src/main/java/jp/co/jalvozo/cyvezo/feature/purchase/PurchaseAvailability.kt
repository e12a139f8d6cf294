/*
 * Models three outcomes of a purchase check: CanPurchase carries points and unit price,
 * CanNotPurchase carries the point shortage, and Unavailable carries nothing, with only
 * CanPurchase reporting canPurchase as true.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

sealed class PurchaseAvailability {
  /**
   * 購入できる可能性がある場合。
   */
  data class CanPurchase(val points: Long, val unitPrice: Long) : PurchaseAvailability() {
    override val canPurchase: Boolean get() = true
  }

  /**
   * 購入できる条件を満たしていない場合。
   */
  data class CanNotPurchase(val shortagePoints: Long) : PurchaseAvailability() {
    override val canPurchase: Boolean get() = false
  }


  /**
   * 購入できる可能性がない場合。
   */
  object Unavailable : PurchaseAvailability() {
    override val canPurchase: Boolean get() = false
  }

  /**
   * 購入できるかどうか
   */
  abstract val canPurchase: Boolean
}
