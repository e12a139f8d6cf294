/*
 * Copies purchase flags, free status, subscribability and unit price into a PurchaseInfoModel. The
 * ticket and video-reward deadlines are the only converted fields: each becomes a ZonedDateTime
 * through toZonedDateTime, and a null deadline stays null. The episode, magazine and volume
 * mappers all share this mapping.
 */
package app.mapper4

import app.catalog.PurchaseInfoModel
import app.data.model.PurchaseInfoEntity

object PurchaseInfoMapper {
    fun toPurchaseInfo(entity: PurchaseInfoEntity): PurchaseInfoModel = PurchaseInfoModel(
        hasPurchased = entity.hasPurchased,
        isFree = entity.isFree,
        purchasable = entity.purchasable,
        subscribable = entity.subscribable,
        unitPrice = entity.unitPrice,
        purchasableViaTicket = entity.purchasableViaTicket,
        hasPurchasedViaTicket = entity.hasPurchasedViaTicket,
        purchasableViaTicketAvailableUntil = entity.purchasableViaTicketAvailableUntil?.toZonedDateTime(),
        hasPurchasedViaVideoReward = entity.hasPurchasedViaVideoReward,
        purchasableViaVideoRewardAvailableUntil = entity.purchasableViaVideoRewardAvailableUntil?.toZonedDateTime()
    )
}
