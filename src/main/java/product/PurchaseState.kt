package product

/**
 * その作品の「現在の状態」
 */
enum class PurchaseState {
    /**
     *取得元にクリアもしくは無料とわかる。
     */
    FREE,

    /**
     *「チケット」で購入可能。
     */
    SHOULD_PURCHASE_VIA_TICKET,

    /**
     *リワード広告視聴で購入可能。
     */
    SHOULD_PURCHASE_VIA_VIDEO_REWARD,

    /**
     *課金して購入する必要がある。
     */
    SHOULD_PURCHASE,

    /**
     *購入できない。もしくは、購入不要。
     */
    CAN_NOT_PURCHASE,

    /**
     *購入済か見放題。
     */
    CAN_READ
}
