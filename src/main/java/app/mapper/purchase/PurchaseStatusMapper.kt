/*
 * Converts a purchase-result entity into ProductInfo. It builds a typed product id from the raw
 * product type and id, wraps the series id and title, and reads purchase flags from the first
 * episode only. fromResult unwraps the response envelope and translate is an alias. Both delegate
 * to toPurchaseStatus, so any change there affects all three entry points.
 */
package app.mapper.purchase

import app.data.model.PurchaseResultEntity
import app.data.model.ResponsePurchaseResultEntity
import com.torritor.cyvezo.domain.model.id.SeriesId
import product.ProductIdFactory
import product.ProductInfo
import product.ProductType

object PurchaseStatusMapper {
    fun toPurchaseStatus(result: PurchaseResultEntity): ProductInfo {
        return ProductInfo(
            id = ProductIdFactory.create(
                ProductType.fromRawValue(result.productType),
                result.productId,
            ),
            seriesDetail = ProductInfo.SeriesDetail(
                seriesId = SeriesId(result.series.id),
                title = result.series.title,
            ),
            purchaseInfo = result.episodes.firstOrNull()?.run {
                // Only the first episode's purchase info is used, so with no episodes purchaseInfo
                // is null. Each availability deadline stays null when absent and is otherwise
                // converted with toZonedDateTime.
                ProductInfo.PurchaseInfo(
                    purchasable = purchaseInfo.purchasable,
                    hasPurchased = purchaseInfo.hasPurchased,
                    purchasableViaTicket = purchaseInfo.purchasableViaTicket,
                    hasPurchasedViaTicket = purchaseInfo.hasPurchasedViaTicket,
                    purchasableViaTicketAvailableUntil = purchaseInfo
                        .purchasableViaTicketAvailableUntil
                        ?.toZonedDateTime(),
                    hasPurchasedViaVideoReward = purchaseInfo.hasPurchasedViaVideoReward,
                    purchasableViaVideoRewardAvailableUntil = purchaseInfo
                        .purchasableViaVideoRewardAvailableUntil
                        ?.toZonedDateTime(),
                )
            },
        )
    }

    /**
     * Maps the envelope's result field exactly as toPurchaseStatus does.
     */
    fun fromResult(entity: ResponsePurchaseResultEntity): ProductInfo {
        return toPurchaseStatus(entity.result)
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: PurchaseResultEntity): ProductInfo = toPurchaseStatus(entity)
}
