/*
 * Holds one episode's detail data and derives new instances from it. Purchase results, read
 * histories and a point value each produce an updated copy and leave the original unchanged. The
 * string id is wrapped into an EpisodeId whenever it is compared with other ids or handed on as a
 * Product. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * including the nested purchase info and spine.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable
import app.common.strings.toImageUriTemplate
import app.reading.EpisodeReadState
import app.reading.findStatusFlags
import com.torritor.cyvezo.domain.model.id.EpisodeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import product.ProductInfo
import product.PurchaseState

public data class EpisodeDetailModel(
    val authorComment: String?,
    val id: String,
    val isNew: Boolean,
    val number: Float,
    val numberLabel: String?,
    val permalink: String,
    val publishedAt: String,
    val purchaseInfo: PurchaseInfoModel,
    val spine: SpineModel,
    val thumbnailUriTemplate: String?,
    val title: String?,
    val commentCount: Int,
    val isUnread: Boolean = false,
    val hasRead: Boolean = false,
    val kandokuGettablePoint: Int? = null
) : Parcelable {
    /**
     * Built anew from id on each access, so id is the single source of episode identity; episodeId
     * below returns this same value.
     */
    val episodeIdValue: EpisodeId
        get() = EpisodeId(id)

    fun isPurchasable(): Boolean = purchaseInfo.hasPurchased

    val episodeId: EpisodeId
        get() = episodeIdValue

    /** The episode's own author comment. */
    val comment: String?
        get() = authorComment

    /** How the viewer lays the episode out, as its spine gives it. */
    val viewerSettings: SpineModel
        get() = spine

    /**
     * Computed on every read, so each access yields a fresh Product built from the current fields.
     */
    val product: Product
        get() = toProduct()

    fun toPurchaseDetail(preferShowsVideoRewardButton: Boolean): PurchaseState {
        return purchaseInfo.getPurchaseState(false, preferShowsVideoRewardButton)
    }

    /**
     * Only the seven purchase flags and deadlines listed here are overwritten; all other fields of
     * purchaseInfo and of the model are kept. A result for another episode, or one whose
     * purchaseInfo is null, returns this same instance.
     */
    fun applyPurchaseResult(purchaseResult: ProductInfo): EpisodeDetailModel {
        return if (purchaseResult.isSameProduct(episodeIdValue) && purchaseResult.purchaseInfo != null) {
            copy(
                purchaseInfo = purchaseInfo.copy(
                    hasPurchased = purchaseResult.purchaseInfo.hasPurchased,
                    purchasable = purchaseResult.purchaseInfo.purchasable,
                    hasPurchasedViaTicket = purchaseResult.purchaseInfo.hasPurchasedViaTicket,
                    purchasableViaTicket = purchaseResult.purchaseInfo.purchasableViaTicket,
                    purchasableViaTicketAvailableUntil = purchaseResult.purchaseInfo.purchasableViaTicketAvailableUntil,
                    hasPurchasedViaVideoReward = purchaseResult.purchaseInfo.hasPurchasedViaVideoReward,
                    purchasableViaVideoRewardAvailableUntil = purchaseResult.purchaseInfo.purchasableViaVideoRewardAvailableUntil
                )
            )
        } else {
            this
        }
    }

    /**
     * A null title becomes an empty name, while a null thumbnail template stays null instead of
     * being converted.
     */
    fun toProduct(): Product {
        return Product(
            id = episodeIdValue,
            name = title.orEmpty(),
            purchaseInfo = purchaseInfo,
            thumbnailUriTemplate = thumbnailUriTemplate?.toImageUriTemplate()
        )
    }

    /**
     * The point is stored only when targetEpisodeId equals this episode's id. Otherwise, including
     * a null target, the field is cleared to null rather than left as it was. For example, another
     * episode's id with 50 yields kandokuGettablePoint = null.
     */
    fun withKandokuGettablePoint(targetEpisodeId: EpisodeId?, gettablePoint: Int?): EpisodeDetailModel {
        return copy(
            kandokuGettablePoint = gettablePoint.takeIf { targetEpisodeId == episodeIdValue }
        )
    }

    /**
     * Booleans are written as ints 1 or 0. Any change to the order or count of writes here must be
     * mirrored in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorComment)
        parcel.writeString(id)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeFloat(number)
        parcel.writeString(numberLabel)
        parcel.writeString(permalink)
        parcel.writeString(publishedAt)
        purchaseInfo.writeToParcel(parcel, flags)
        spine.writeToParcel(parcel, flags)
        parcel.writeString(thumbnailUriTemplate)
        parcel.writeString(title)
        parcel.writeInt(commentCount)
        parcel.writeInt(if (isUnread) 1 else 0)
        parcel.writeInt(if (hasRead) 1 else 0)
        // A leading 0/1 marks whether the point value follows
        if (kandokuGettablePoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(kandokuGettablePoint)
        }
    }

    /**
     * Both read flags are replaced together from what findStatusFlags reports for this episode
     * within histories.
     */
    public fun withReadHistories(histories: List<EpisodeReadState>): EpisodeDetailModel {
        val readStatus = histories.findStatusFlags(episodeIdValue)
        return copy(
            isUnread = readStatus.isUnread,
            hasRead = readStatus.hasRead
        )
    }

    companion object CREATOR : Parcelable.Creator<EpisodeDetailModel> {
        override fun createFromParcel(parcel: Parcel): EpisodeDetailModel {
            val authorComment = parcel.readString()
            // id, permalink and publishedAt are non-null constructor parameters, so a null string
            // at these positions throws here instead of producing a model.
            val episodeId = parcel.readString()!!
            val isNew = parcel.readInt() != 0
            val number = parcel.readFloat()
            val numberLabel = parcel.readString()
            val permalink = parcel.readString()!!
            val publishedAt = parcel.readString()!!
            val purchaseInfo = PurchaseInfoModel.CREATOR.createFromParcel(parcel)
            val spine = SpineModel.CREATOR.createFromParcel(parcel)
            val thumbnailUriTemplate = parcel.readString()
            val title = parcel.readString()
            val commentCount = parcel.readInt()
            val isUnread = parcel.readInt() != 0
            val hasRead = parcel.readInt() != 0
            // The marker is read first, and the second int is consumed only when the marker is
            // non-zero, matching the conditional write.
            val kandokuGettablePoint = if (parcel.readInt() == 0) null else parcel.readInt()
            return EpisodeDetailModel(
                authorComment,
                episodeId,
                isNew,
                number,
                numberLabel,
                permalink,
                publishedAt,
                purchaseInfo,
                spine,
                thumbnailUriTemplate,
                title,
                commentCount,
                isUnread,
                hasRead,
                kandokuGettablePoint
            )
        }

        override fun newArray(size: Int): Array<EpisodeDetailModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
}
