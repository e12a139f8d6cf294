/*
 * Holds a product's id together with optional series details and purchase status, each null when
 * unknown. Products are matched by id alone, and a shared empty instance wraps ProductId.empty.
 */
package product

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

/**
 * 商品情報
 */
class ProductInfo(val id: ProductId,
                  val seriesDetail: SeriesDetail? = null,
                  val purchaseInfo: PurchaseInfo? = null) {

    /** The id of the product this information is about. */
    val productId: ProductId get() = id

    /**
     * Uses ==, so the result follows the id classes' equals; series and purchase details play no
     * part.
     */
    fun isSameProduct(productId: ProductId): Boolean {
        return this.id == productId
    }

    /**
     * シリーズに関する情報
     * @param title 作品のタイトル
     * @param seriesId シリーズID
     */
    data class SeriesDetail(val seriesId: SeriesId,
                            val title: String)

    /**
     * 商品の購入ステータスに関する情報
     */
    data class PurchaseInfo(/* 購入可能かどうか */
                                 val purchasable: Boolean,

        /* 購入済みかどうか */
                                 val hasPurchased: Boolean,

        /* チケット購入が有効かどうか */
                                 val purchasableViaTicket: Boolean,

        /* チケット購入で購入済みかどうか */
                                 val hasPurchasedViaTicket: Boolean,

        /* チケットでの購入期限 */
                                 val purchasableViaTicketAvailableUntil: ZonedDateTime?,


        /* リワード動画視聴で購入済みかどうか */
                                 val hasPurchasedViaVideoReward: Boolean,

        /* リワード動画視聴での購入期限 */
                                 val purchasableViaVideoRewardAvailableUntil: ZonedDateTime?

    )

    companion object {
        /**
         * Created once with the companion from the shared empty id, with both details left null.
         */
        val empty: ProductInfo = ProductInfo(ProductId.empty)
    }
}
