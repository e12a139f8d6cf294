/*
 * Four purchase failure kinds, from network problems to already-purchased items.
 */
package jp.co.jalvozo.cyvezo.core.purchase

enum class PurchaseErrorType {
    Network,
    PointShortage,
    CannotPurchase,
    AlreadyPurchased,
}
