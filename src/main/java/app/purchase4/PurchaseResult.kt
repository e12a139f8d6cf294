package app.purchase4

import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

/**
 * 購入完了の結果
 */
sealed class PurchaseResult {

    /** 購入したProduct */
    abstract val product: Product

    /**
     * 購入完了
     * @property product 購入したProduct
     * @property purchasedType 購入済み状態
     */
    data class Purchased(
        override val product: Product,
        val purchasedType: PurchasedType
    ) : PurchaseResult()

    /**
     * キャンセル
     * @property product 購入しようとしたProduct
     */
    data class Canceled(
        override val product: Product
    ) : PurchaseResult()

}
