/*
 * Models which reading action the series detail screen can offer. The two readable states share
 * position, purchase and product data through ReadingInfo, so callers can treat them alike, while
 * ReadingUnavailable carries none of it.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.catalog.PurchaseInfoModel
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product

/**
 * 作品詳細画面のマンガ読むボタンの表示状態
 */
sealed class SeriesDetailReadingState {

    /**
     * すでに読んでいる状態
     */
    data class ContinueReading(
        val episodeNumber: Float,
        val episodeTitle: String?,
        override val readingPosition: ReadingPosition,
        override val purchaseInfo: PurchaseInfoModel,
        override val product: Product,
    ) : SeriesDetailReadingState(), ReadingInfo

    /**
     * まだ読んでいない状態
     */
    data class StartReading(
        val episodeNumber: Float,
        val episodeTitle: String?,
        override val readingPosition: ReadingPosition,
        override val purchaseInfo: PurchaseInfoModel,
        override val product: Product,
    ) : SeriesDetailReadingState(), ReadingInfo {

        /** 購入済み、または価格が0か */
        val isFree: Boolean
            get() {
                // A purchased episode counts as free whatever its price.
                if (purchaseInfo.hasPurchased) {
                    return true
                }
                // A null unit price counts as not free. An unpurchased episode priced 0 gives
                // true, while a price of null or 120 gives false.
                val unitPrice = purchaseInfo.unitPrice
                return unitPrice != null && unitPrice == 0L
            }
    }

    /**
     * 読めない状態
     */
    object ReadingUnavailable : SeriesDetailReadingState()

    /**
     * 読み始めている or 読めるエピソードがある
     */
    val isReadable: Boolean
        get() = when (this) {
            is ContinueReading -> true
            is StartReading -> true
            // Because the class is sealed, this when needs no else branch, so any new subclass
            // must be added here or the code won't compile.
            ReadingUnavailable -> false
        }

    interface ReadingInfo {
        val readingPosition: ReadingPosition
        val purchaseInfo: PurchaseInfoModel
        val product: Product
    }
}
