/*
 * Holds an item's purchase flags and price, picks the PurchaseState to act on, and round-trips
 * through a Parcel whose positional layout must change on writer and creator together. Any
 * completed purchase wins in getPurchaseState before price or availability is checked.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import product.PurchaseState
import java.time.ZonedDateTime

data class PurchaseInfoModel(
    val hasPurchased: Boolean,
    val isFree: Boolean,
    val purchasable: Boolean,
    val subscribable: Boolean,
    val unitPrice: Long?,
    val purchasableViaTicket: Boolean = false,
    val hasPurchasedViaTicket: Boolean = false,
    val purchasableViaTicketAvailableUntil: ZonedDateTime? = null,
    val hasPurchasedViaVideoReward: Boolean = false,
    val purchasableViaVideoRewardAvailableUntil: ZonedDateTime? = null
) : Parcelable {

    /** The price in points, if the item has one. */
    val points: Long? get() = unitPrice

    class PurchaseInfoCreator : Parcelable.Creator<PurchaseInfoModel> {
        override fun createFromParcel(parcel: Parcel) =
            PurchaseInfoModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt() != 0,
                parcel.readSerializable() as ZonedDateTime?
            )

        override fun newArray(size: Int) = arrayOfNulls<PurchaseInfoModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseInfoModel> = PurchaseInfoCreator()
    }

    val hasAnyPurchase: Boolean get() = hasPurchased || hasPurchasedViaTicket || hasPurchasedViaVideoReward

    fun getPurchaseState(
        prioritizeFreePurchase: Boolean,
        preferShowsVideoRewardButton: Boolean = false
    ): PurchaseState = when {
        hasAnyPurchase -> PurchaseState.CAN_READ
        // FREE needs a price of exactly 0 plus free priority from the caller; e.g. isFree with
        // unitPrice 50 gives CAN_READ.
        isFree -> if (unitPrice == 0L && prioritizeFreePurchase) PurchaseState.FREE else PurchaseState.CAN_READ
        purchasable -> when {
            // The video-reward state is gated on purchasableViaTicket, not on any video-reward
            // field; e.g. purchasable, ticket true and prefer flag true gives
            // SHOULD_PURCHASE_VIA_VIDEO_REWARD, prefer false gives SHOULD_PURCHASE_VIA_TICKET.
            preferShowsVideoRewardButton && purchasableViaTicket -> PurchaseState.SHOULD_PURCHASE_VIA_VIDEO_REWARD
            purchasableViaTicket -> PurchaseState.SHOULD_PURCHASE_VIA_TICKET
            unitPrice == 0L -> PurchaseState.FREE
            // With no ticket route, a unitPrice of 120 gives SHOULD_PURCHASE, while a null price
            // falls through to CAN_READ.
            unitPrice != null -> PurchaseState.SHOULD_PURCHASE
            else -> PurchaseState.CAN_READ
        }
        else -> PurchaseState.CAN_NOT_PURCHASE
    }

    /**
     * Copy marked purchased and no longer purchasable; the two video-reward fields are not passed,
     * so they take their defaults, false and null.
     */
    fun withPurchased(): PurchaseInfoModel = PurchaseInfoModel(
        hasPurchased = true,
        isFree = isFree,
        purchasable = false,
        subscribable = subscribable,
        unitPrice = unitPrice,
        purchasableViaTicket = purchasableViaTicket,
        hasPurchasedViaTicket = hasPurchasedViaTicket,
        purchasableViaTicketAvailableUntil = purchasableViaTicketAvailableUntil
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasPurchased) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
        dest.writeInt(if (purchasable) 1 else 0)
        dest.writeInt(if (subscribable) 1 else 0)
        // unitPrice is preceded by a presence flag: 0 means null, otherwise the long follows, as
        // the creator expects.
        unitPrice?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeInt(if (purchasableViaTicket) 1 else 0)
        dest.writeInt(if (hasPurchasedViaTicket) 1 else 0)
        // writeSerializable accepts null, and the creator casts back to a nullable ZonedDateTime,
        // so absent dates round-trip.
        dest.writeSerializable(purchasableViaTicketAvailableUntil)
        dest.writeInt(if (hasPurchasedViaVideoReward) 1 else 0)
        dest.writeSerializable(purchasableViaVideoRewardAvailableUntil)
    }
}
