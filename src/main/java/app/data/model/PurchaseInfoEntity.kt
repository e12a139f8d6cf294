/*
 * Describes whether one item is bought or buyable directly, by subscription, ticket or video
 * reward, with a nullable unit price.
 */
package app.data.model

import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

/**
 * Ticket and video-reward fields default to false or null, so omitting them means neither
 * purchasable nor purchased that way.
 */
data class PurchaseInfoEntity(
    val hasPurchased: Boolean,
    val isFree: Boolean,
    val purchasable: Boolean,
    val subscribable: Boolean,
    val unitPrice: Long?,
    val purchasableViaTicket: Boolean = false,
    val hasPurchasedViaTicket: Boolean = false,
    val purchasableViaTicketAvailableUntil: DateTimeString? = null,
    val purchasableViaVideoReward: Boolean = false,
    val hasPurchasedViaVideoReward: Boolean = false,
    val purchasableViaVideoRewardAvailableUntil: DateTimeString? = null,
)
