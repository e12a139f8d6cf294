/*
 * Builds the navigation requests that leave the top screen: each companion factory wraps its
 * arguments in a private NavDirections class whose actionId comes from NavActionIds and whose
 * arguments getter packs the fields into a new Bundle under fixed string keys. For every typed
 * field, the getter chooses putParcelable or putSerializable by testing the field's declared
 * class, trying Parcelable first. When neither fits, some required fields make the getter throw
 * UnsupportedOperationException, while the other fields simply leave their key out. The action
 * objects hold only immutable fields and share no state, and equals, hashCode and toString use
 * exactly the fields the Bundle carries.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType

/**
 * Holds no state of its own, and every action class below is private, so callers can only obtain
 * actions through the companion factories.
 */
class TopDirections {
    companion object {
        /**
         * Both identifiers default to null and the factory checks no relation between them, so a
         * bare call gives focus_volume_list false and, if SeriesId is Parcelable or Serializable,
         * seriesId and seriesIdString both mapped to null.
         */
        @CheckResult
        fun actionToSeriesDetail(
            seriesId: SeriesId? = null,
            seriesIdString: String? = null,
            focusVolumeList: Boolean = false,
        ): NavDirections = ToSeriesDetailAction(
            seriesId = seriesId,
            seriesIdString = seriesIdString,
            focusVolumeList = focusVolumeList,
        )

        /**
         * Only seriesId is required: authorId falls back to null and order to
         * RequestOrder.DESCENDING, so leaving order out gives a descending request.
         */
        @CheckResult
        fun actionToVolumeList(
            seriesId: SeriesId,
            authorId: AuthorId? = null,
            order: RequestOrder = RequestOrder.DESCENDING,
        ): NavDirections = ToVolumeListAction(
            seriesId = seriesId,
            authorId = authorId,
            order = order,
        )

        /**
         * rankingId has no default, so callers must pass it even when it is null; a null value
         * still produces a "rankingId" key mapped to null when RankingId is Parcelable or
         * Serializable.
         */
        @CheckResult
        fun actionToRankings(rankingId: RankingId?): NavDirections = ToRankingsAction(rankingId = rankingId)

        /**
         * Both arguments are required, and magazineDatabaseId is stored as a plain string without
         * any check on its content.
         */
        @CheckResult
        fun actionToZenvelix(magazineDatabaseId: String, type: ZenvelixMagazineType): NavDirections =
            ToZenvelixAction(magazineDatabaseId = magazineDatabaseId, type = type)

        /**
         * A wrong EpisodeId type is not caught here; the returned action throws only when its
         * arguments are read.
         */
        @CheckResult
        fun actionToImmersiveTransition(episodeId: EpisodeId): NavDirections =
            ToImmersiveTransitionAction(episodeId = episodeId)

        /**
         * Every argument has a default, so a bare call yields bookId and idString null,
         * PurchasedType.Other, NavViewerBookType.episode and forceSetFirstImagePage false; bookId
         * and idString are independent and may both be null.
         */
        @CheckResult
        fun actionToViewer(
            bookId: BookId? = null,
            purchasedType: PurchasedType = PurchasedType.Other,
            idString: String? = null,
            bookType: NavViewerBookType = NavViewerBookType.episode,
            forceSetFirstImagePage: Boolean = false,
        ): NavDirections = ToViewerAction(
            bookId = bookId,
            purchasedType = purchasedType,
            idString = idString,
            bookType = bookType,
            forceSetFirstImagePage = forceSetFirstImagePage,
        )

        /**
         * The type is required, but the action never throws on it: an unsupported
         * FreeSerialOpenPageType just leaves its Bundle empty.
         */
        @CheckResult
        fun actionToFreeSerial(type: FreeSerialOpenPageType): NavDirections = ToFreeSerialAction(type = type)

        /**
         * The returned action throws when its arguments are read if CampaignId is neither
         * Parcelable nor Serializable.
         */
        @CheckResult
        fun actionToFreeSeriesCampaigns(campaignId: CampaignId): NavDirections =
            ToFreeSeriesCampaignsAction(campaignId = campaignId)

        /**
         * The id goes into the Bundle as-is under the key "id", so this action never fails while
         * building arguments.
         */
        @CheckResult
        fun actionToFeaturedSeriesList(id: String): NavDirections = ToFeaturedSeriesListAction(id = id)

        /**
         * The returned action throws when its arguments are read if VerticalSeriesListType is
         * neither Parcelable nor Serializable.
         */
        @CheckResult
        fun actionToVerticalSeriesList(type: VerticalSeriesListType): NavDirections =
            ToVerticalSeriesListAction(type = type)
    }

    /**
     * Carries two alternative identifiers for the series plus a flag, all passed through to the
     * destination unchanged.
     */
    private class ToSeriesDetailAction(
        private val seriesId: SeriesId?,
        private val seriesIdString: String?,
        private val focusVolumeList: Boolean,
    ) : NavDirections {
        /**
         * The destination is fixed per class, so two instances differ only in their arguments.
         */
        override val actionId: Int = NavActionIds.actionTopToSeriesDetail

        /**
         * The getter builds a new Bundle on every read, so a caller that changes the returned
         * Bundle does not affect later reads.
         */
        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The test uses the declared class SeriesId, not the runtime value, so the same
                // branch runs on every call and a null seriesId passes through the nullable cast.
                // Parcelable is tried first, so a type that implements both goes through
                // putParcelable. There is no else branch, so a type that is neither leaves out the
                // "seriesId" key.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putParcelable("seriesId", this.seriesId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", this.seriesId as Serializable?)
                }
                // putString runs even for null, so the "seriesIdString" key is present on every
                // read, mapped to null when no string was given.
                result.putString("seriesIdString", this.seriesIdString)
                // This key is snake case, unlike its neighbours, so the receiving side must read
                // "focus_volume_list" and not "focusVolumeList".
                result.putBoolean("focus_volume_list", this.focusVolumeList)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class, so only another ToSeriesDetailAction can ever
            // be equal to this one.
            if (other == null || this::class != other::class) return false

            // This cast cannot fail, because the class check above has already matched.
            other as ToSeriesDetailAction

            if (seriesId != other.seriesId) return false
            if (seriesIdString != other.seriesIdString) return false
            if (focusVolumeList != other.focusVolumeList) return false

            return true
        }

        /**
         * Kotlin's hashCode on a nullable value returns 0 for null, so null fields do not throw.
         * With both identifiers null and the flag false, the steps give 0, then 31*0+0 = 0, then
         * 31*0+1237 = 1237, the Boolean hash of false.
         */
        override fun hashCode(): Int {
            var result = seriesId.hashCode()
            result = 31 * result + seriesIdString.hashCode()
            result = 31 * result + focusVolumeList.hashCode()
            return result
        }

        /**
         * The printed name starts with ActionTopTo rather than the class name, and that is the
         * form that appears wherever the action is logged.
         */
        override fun toString(): String = "ActionTopToSeriesDetail(" +
            "seriesId=$seriesId, " +
            "seriesIdString=$seriesIdString, " +
            "focusVolumeList=$focusVolumeList)"
    }

    /**
     * Carries a required series, an optional author filter and a sort order.
     */
    private class ToVolumeListAction(
        private val seriesId: SeriesId,
        private val authorId: AuthorId?,
        private val order: RequestOrder,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToVolumeList

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // seriesId is non-null here and is cast to a non-null type. Unlike the nullable
                // fields, a SeriesId that is neither form stops the getter with the exception
                // below instead of silently leaving out the key.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putParcelable("seriesId", this.seriesId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", this.seriesId as Serializable)
                } else {
                    // The throw happens on each read of arguments, not at construction, so
                    // actionToVolumeList itself succeeds and the failure only shows when the
                    // Bundle is requested.
                    throw UnsupportedOperationException(
                        SeriesId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // authorId is nullable and has no throwing branch, so a null author or an
                // unsupported AuthorId type never stops the seriesId and order keys from being
                // written.
                if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    result.putParcelable("authorId", this.authorId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    result.putSerializable("authorId", this.authorId as Serializable?)
                }
                // order has no else branch: a RequestOrder that is neither form leaves out the
                // "order" key without an error, even though the field is non-null.
                if (Parcelable::class.java.isAssignableFrom(RequestOrder::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestOrder::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToVolumeListAction

            if (seriesId != other.seriesId) return false
            if (authorId != other.authorId) return false
            if (order != other.order) return false

            return true
        }

        /**
         * A null authorId contributes 0. For example, a seriesId hash h, a null authorId and an
         * order hash o give 31*(31*h+0)+o = 961*h+o, wrapping around on Int overflow.
         */
        override fun hashCode(): Int {
            var result = seriesId.hashCode()
            result = 31 * result + authorId.hashCode()
            result = 31 * result + order.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToVolumeList(" +
            "seriesId=$seriesId, " +
            "authorId=$authorId, " +
            "order=$order)"
    }

    private class ToRankingsAction(
        private val rankingId: RankingId?,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToRankings

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // As with the other nullable fields, there is no else branch, so an unsupported
                // RankingId type yields an empty Bundle rather than an exception.
                if (Parcelable::class.java.isAssignableFrom(RankingId::class.java)) {
                    result.putParcelable("rankingId", this.rankingId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RankingId::class.java)) {
                    result.putSerializable("rankingId", this.rankingId as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToRankingsAction

            if (rankingId != other.rankingId) return false

            return true
        }

        /**
         * Returns 0 when rankingId is null, so every action without a ranking gets the same hash,
         * which matches equals treating two null ids as equal.
         */
        override fun hashCode(): Int {
            var result = rankingId.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToRankings(" +
            "rankingId=$rankingId)"
    }

    /**
     * Pairs a magazine identifier string with its ZenvelixMagazineType. Both are required, and
     * equality depends on the two together.
     */
    private class ToZenvelixAction(
        private val magazineDatabaseId: String,
        private val type: ZenvelixMagazineType,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToZenvelix

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The string is stored before the type test, so "magazineDatabaseId" is always
                // present even when "type" is left out.
                result.putString("magazineDatabaseId", this.magazineDatabaseId)
                if (Parcelable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
                    // ZenvelixMagazineType has no throwing branch. If it is neither form, only
                    // "magazineDatabaseId" ends up in the bundle.
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToZenvelixAction

            if (magazineDatabaseId != other.magazineDatabaseId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            // The String hash is taken first, and type is then mixed in with the factor 31, so
            // swapping the two values would change the result.
            var result = magazineDatabaseId.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToZenvelix(" +
            "magazineDatabaseId=$magazineDatabaseId, " +
            "type=$type)"
    }

    /**
     * Carries only an EpisodeId, which is required; if it cannot be stored, the getter throws
     * rather than dropping the key.
     */
    private class ToImmersiveTransitionAction(
        private val episodeId: EpisodeId,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToImmersiveTransition

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EpisodeId::class.java)) {
                    result.putParcelable("episodeId", this.episodeId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EpisodeId::class.java)) {
                    result.putSerializable("episodeId", this.episodeId as Serializable)
                } else {
                    // The message names the class through its Java name, so the log shows exactly
                    // which id type needs a Parcelable or Serializable form.
                    throw UnsupportedOperationException(
                        EpisodeId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToImmersiveTransitionAction

            if (episodeId != other.episodeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = episodeId.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToImmersiveTransition(" +
            "episodeId=$episodeId)"
    }

    /**
     * Stores five fields in three ways: strings with putString, the flag with putBoolean, and the
     * three typed values through the Parcelable/Serializable test. None of these tests throws, so
     * an unsupported type only leaves out its own key.
     */
    private class ToViewerAction(
        private val bookId: BookId?,
        private val purchasedType: PurchasedType,
        private val idString: String?,
        private val bookType: NavViewerBookType,
        private val forceSetFirstImagePage: Boolean,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToViewer

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putParcelable("bookId", this.bookId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putSerializable("bookId", this.bookId as Serializable?)
                }
                // purchasedType is non-null and defaults to PurchasedType.Other in the factory, so
                // whenever its type can be stored, the key holds a real value and never null.
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putParcelable("purchasedType", this.purchasedType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putSerializable("purchasedType", this.purchasedType as Serializable)
                }
                // putString always runs, so "idString" is present in every Bundle this action
                // builds, mapped to null when the caller gave only a bookId or nothing.
                result.putString("idString", this.idString)
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putParcelable("bookType", this.bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putSerializable("bookType", this.bookType as Serializable)
                }
                // The flag is stored as a primitive, so the key holds false rather than being
                // absent when the caller leaves the default.
                result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToViewerAction

            if (bookId != other.bookId) return false
            if (purchasedType != other.purchasedType) return false
            if (idString != other.idString) return false
            if (bookType != other.bookType) return false
            if (forceSetFirstImagePage != other.forceSetFirstImagePage) return false

            return true
        }

        /**
         * bookId and idString each contribute 0 when null. With both null, the hash depends only
         * on purchasedType, bookType and the flag, whose last term adds 1231 for true or 1237 for
         * false.
         */
        override fun hashCode(): Int {
            var result = bookId.hashCode()
            result = 31 * result + purchasedType.hashCode()
            result = 31 * result + idString.hashCode()
            result = 31 * result + bookType.hashCode()
            result = 31 * result + forceSetFirstImagePage.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToViewer(" +
            "bookId=$bookId, " +
            "purchasedType=$purchasedType, " +
            "idString=$idString, " +
            "bookType=$bookType, " +
            "forceSetFirstImagePage=$forceSetFirstImagePage)"
    }

    /**
     * Wraps a single required FreeSerialOpenPageType stored under the key "type".
     */
    private class ToFreeSerialAction(
        private val type: FreeSerialOpenPageType,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToFreeSerial

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // There is no else branch, so a FreeSerialOpenPageType that is neither form leaves
                // this Bundle with no keys at all.
                if (Parcelable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToFreeSerialAction

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToFreeSerial(" +
            "type=$type)"
    }

    /**
     * Carries one required CampaignId stored under "campaignId".
     */
    private class ToFreeSeriesCampaignsAction(
        private val campaignId: CampaignId,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToFreeSeriesCampaigns

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CampaignId::class.java)) {
                    result.putParcelable("campaignId", this.campaignId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CampaignId::class.java)) {
                    result.putSerializable("campaignId", this.campaignId as Serializable)
                } else {
                    // Thrown when arguments are read rather than when the action is built, so
                    // actionToFreeSeriesCampaigns returns normally even when CampaignId can never
                    // be stored.
                    throw UnsupportedOperationException(
                        CampaignId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToFreeSeriesCampaignsAction

            if (campaignId != other.campaignId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = campaignId.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToFreeSeriesCampaigns(" +
            "campaignId=$campaignId)"
    }

    /**
     * This is the only action whose payload is just a String, so its getter has no type test and
     * cannot throw.
     */
    private class ToFeaturedSeriesListAction(
        private val id: String,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToFeaturedSeriesList

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The key is the bare name "id", so the receiving side must read it under that
                // exact key.
                result.putString("id", this.id)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToFeaturedSeriesListAction

            if (id != other.id) return false

            return true
        }

        /**
         * id is a non-null String, so the hash is simply the string's own hash, and two actions
         * with equal ids compare and hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToFeaturedSeriesList(" +
            "id=$id)"
    }

    /**
     * Like the EpisodeId and CampaignId actions, this one throws when its single required field
     * cannot be stored.
     */
    private class ToVerticalSeriesListAction(
        private val type: VerticalSeriesListType,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionTopToVerticalSeriesList

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // The class name is concatenated into the message, so the exception text names
                    // the exact type that failed.
                    throw UnsupportedOperationException(
                        VerticalSeriesListType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ToVerticalSeriesListAction

            if (type != other.type) return false

            return true
        }

        /**
         * type is non-null, so the hash is just the type's own hash code, which keeps it
         * consistent with equals comparing only type.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            return result
        }

        override fun toString(): String = "ActionTopToVerticalSeriesList(" +
            "type=$type)"
    }
}
