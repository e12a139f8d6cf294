/*
 * Builds the NavDirections that the series detail screen passes to navigation. Each companion
 * factory does one of three things: it wraps a bare action id in ActionOnlyNavDirections, it
 * delegates to SeriesDirections, or it constructs one of the private Directions classes below.
 * Each private class pairs a fixed NavActionIds entry with an arguments getter. That getter packs
 * the class's fields into a fresh Bundle under fixed string keys, choosing putParcelable or
 * putSerializable by testing the declared type at run time. The objects hold only read-only fields
 * and share no state, so the factories can be called in any order. equals and hashCode cover every
 * field, so two directions built from the same arguments compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer

/**
 * The private constructor means this class is never instantiated. It only groups the companion's
 * factories and the private Directions types.
 */
class SeriesDetailDirections private constructor() {
    companion object {
        /** The navigators call the factories below as `SeriesDetailDirections.actions.<x>`. */
        val actions: Companion get() = this

        /** Follow toggling is an action of the graph with no arguments. */
        @CheckResult
        public fun actionToggleFollow(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToggleFollow)

        @CheckResult
        public fun toChargeTicket(
          seriesId: SeriesId,
          referrer: DralaTecReferrer
        ): NavDirections {
            // This factory builds no local Directions type. The action id and bundle are whatever
            // SeriesDirections.toDralaTecEnableSheet returns for this seriesId and referrer.
            return SeriesDirections.toDralaTecEnableSheet(seriesId, referrer)
        }

        @CheckResult
        public fun actionOnlyFirst(): NavDirections {
            // The destination receives only the action id, with no arguments, so every call yields
            // an equivalent value.
            return ActionOnlyNavDirections(NavActionIds.actionOnlyFirst)
        }

        /**
         * All three parameters default to null, so a caller can pass just a link, just a url and
         * title, or any mix. Null values become null entries under their keys rather than being
         * dropped.
         */
        @CheckResult
        public fun articleAction(
            articleLink: ArticleLink? = null,
            url: String? = null,
            title: String? = null
        ): NavDirections {
            // Arguments are kept as given; nothing here requires that at least one of them is
            // non-null.
            return ArticleDirections(articleLink, url, title)
        }

        @CheckResult
        public fun torleVia(author: AuthorModel): NavDirections {
            // author is non-null, so its arguments getter throws if AuthorModel can be neither
            // parcelled nor serialized. That happens when the bundle is read, not here.
            return TorleViaDirections(author)
        }

        @CheckResult
        public fun zenvelix(
          magazineDatabaseId: String,
          type: ZenvelixMagazineType = ZenvelixMagazineType.latest
        ): NavDirections {
            // Because type defaults to ZenvelixMagazineType.latest, zenvelix("id") and
            // zenvelix("id", ZenvelixMagazineType.latest) produce equal directions.
            return ZenvelixDirections(magazineDatabaseId, type)
        }

        @CheckResult
        public fun episodeList(seriesId: SeriesId, authorId: AuthorId): NavDirections {
            // Both ids are required here, whereas volumeList accepts a null authorId.
            return EpisodeListDirections(seriesId,authorId)
        }
        @CheckResult
        public fun freeSerial(type: FreeSerialOpenPageType = FreeSerialOpenPageType.week):
                NavDirections {
            // Called with no argument, the bundle carries FreeSerialOpenPageType.week under the
            // key "type".
            return FreeSerialDirections(type)
        }

        @CheckResult
        public fun friendInvitation(
          inviteCode: String = ""
        ): NavDirections {
            // The code travels as a plain string under "inviteCode", so no run-time type test is
            // involved.
            return FriendInvitationDirections(inviteCode)
        }

        @CheckResult
        public fun actionOnlySecond(): NavDirections {
            // This is the same shape as actionOnlyFirst and differs only in the NavActionIds
            // entry, so the two results never compare equal.
            return ActionOnlyNavDirections(NavActionIds.actionOnlySecond)
        }

        @CheckResult
        public fun purchase(product: Product): NavDirections {
            // A Product that is neither Parcelable nor Serializable fails only when the arguments
            // getter runs, not when this factory returns.
            return PurchaseDirections(product)
        }

        @CheckResult
        public fun seriesDetail(
          seriesId: SeriesId? = null,
          seriesIdString: String? = null,
          focusVolumeList: Boolean = false
        ): NavDirections {
            // Neither id is required, and both are passed through unchanged next to the
            // focusVolumeList flag.
            return SeriesDetailLinkDirections(seriesId, seriesIdString, focusVolumeList)
        }

        @CheckResult
        public fun signUpPromotion(seriesId: SeriesId): NavDirections {
            // The single required seriesId becomes the only bundle entry.
            return SignUpPromotionDirections(seriesId)
        }

        @CheckResult
        public fun actionOnlyThird(): NavDirections {
            // This is the third argument-free action; its equality depends only on the
            // ActionOnlyNavDirections built from NavActionIds.actionOnlyThird.
            return ActionOnlyNavDirections(NavActionIds.actionOnlyThird)
        }

        @CheckResult
        public fun viewer(
          bookId: BookId? = null,
          purchasedType: PurchasedType = PurchasedType.Other,
          idString: String? = null,
          bookType: NavViewerBookType = NavViewerBookType.episode,
          forceSetFirstImagePage: Boolean = false
        ): NavDirections {
            // Only bookId and idString may be null. The other three parameters default to
            // PurchasedType.Other, NavViewerBookType.episode and false, so viewer(bookId = x)
            // still supplies values for all five fields.
            return ViewerDirections(bookId, purchasedType, idString, bookType, forceSetFirstImagePage)
        }

        @CheckResult
        public fun volumeDetail(volumeId: String): NavDirections {
            // volumeId is a raw String, not a typed id, so it is stored with putString.
            return VolumeDetailDirections(volumeId)
        }

        @CheckResult
        public fun volumeList(
          seriesId: SeriesId,
          authorId: AuthorId? = null,
          order: RequestOrder = RequestOrder.DESCENDING
        ): NavDirections {
            // authorId may be null and order defaults to RequestOrder.DESCENDING. Both travel to
            // the list destination under "authorId" and "order".
            return VolumeListDirections(seriesId, authorId, order)
        }
    }

    /**
     * Every field is nullable, so each member below tolerates null in any position.
     */
    private class ArticleDirections(
        private val articleLink: ArticleLink?,
        private val url: String?,
        private val title: String?
    ) : NavDirections {
        override val actionId: Int = NavActionIds.articleAction

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on each read, so changes a caller makes to one
                // bundle never reach later reads.
                val result = Bundle()
                // The test is on the declared class ArticleLink, not the value, so every instance
                // takes the same branch, including a null articleLink, which is stored as a null
                // value. If ArticleLink is neither Parcelable nor Serializable, no "articleLink"
                // key is written.
                if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putParcelable("articleLink", articleLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
                    result.putSerializable("articleLink", articleLink as Serializable?)
                }
                result.putString("url", url)
                result.putString("title", title)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            // This smart cast cannot fail, because the javaClass comparison above has already
            // established the exact class.
            other as ArticleDirections

            if (articleLink != other.articleLink) return false
            if (url != other.url) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // Nulls contribute 0, matching equals, where two nulls compare equal. For example, url
            // = "a" with the other fields null gives 0, then 31 * 0 + 97 = 97, then 31 * 97 + 0 =
            // 3007.
            var result = articleLink?.hashCode() ?: 0
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed label is ActionSeriesDetailToArticle, not the class name, so search logs for
         * that text.
         */
        override fun toString(): String =
          "ActionSeriesDetailToArticle(articleLink=$articleLink, url=$url, title=$title)"
    }

    private class TorleViaDirections(
        private val author: AuthorModel
    ) : NavDirections {
        override val actionId: Int = NavActionIds.torleVia

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because author is non-null, a third branch throws UnsupportedOperationException
                // instead of silently leaving the key out. This happens when AuthorModel is
                // neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(AuthorModel::class.java)) {
                    result.putParcelable("author", author as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthorModel::class.java)) {
                    result.putSerializable("author", author as Serializable)
                } else {
                    throw UnsupportedOperationException(AuthorModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as TorleViaDirections

            if (author != other.author) return false

            return true
        }

        /**
         * Delegates wholly to AuthorModel.hashCode, which stays consistent with equals because
         * equals compares only author.
         */
        override fun hashCode(): Int = author.hashCode()

        override fun toString(): String = "ActionSeriesDetailToTorleVia(author=$author)"
    }

    private class ZenvelixDirections(
        private val magazineDatabaseId: String,
        private val type: ZenvelixMagazineType
    ) : NavDirections {
        override val actionId: Int = NavActionIds.zenvelix

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id goes in first with putString and needs no type test. Only the type field
                // goes through the Parcelable or Serializable check.
                result.putString("magazineDatabaseId", magazineDatabaseId)
                if (Parcelable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ZenvelixDirections

            if (magazineDatabaseId != other.magazineDatabaseId) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = magazineDatabaseId.hashCode()
            // The id is the high-order term. For magazineDatabaseId "a" the result is 31 * 97 +
            // type.hashCode().
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String =
          "ActionSeriesDetailToZenvelix(magazineDatabaseId=$magazineDatabaseId, type=$type)"
    }

    private class EpisodeListDirections(
        private val seriesId: SeriesId,
        private val authorId: AuthorId
    ) : NavDirections {
        override val actionId: Int = NavActionIds.episodeList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both ids are required, so each check ends in a throw. seriesId is handled first,
                // so an unsupported SeriesId throws before AuthorId is ever tested.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putParcelable("seriesId", seriesId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", seriesId as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    result.putParcelable("authorId", authorId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    result.putSerializable("authorId", authorId as Serializable)
                } else {
                    throw UnsupportedOperationException(AuthorId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as EpisodeListDirections

            if (seriesId != other.seriesId) return false
            if (authorId != other.authorId) return false

            return true
        }

        override fun hashCode(): Int {
            // The result is 31 * seriesId.hashCode() + authorId.hashCode(), so swapping the two
            // ids generally changes the hash.
            var result = seriesId.hashCode()
            result = 31 * result + authorId.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionSeriesDetailToEpisodeList(seriesId=$seriesId, authorId=$authorId)"
    }

    private class FreeSerialDirections(
        private val type: FreeSerialOpenPageType
    ) : NavDirections {
        override val actionId: Int = NavActionIds.freeSerial

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // There is no throwing branch here. The bundle gains its single "type" entry only
                // when FreeSerialOpenPageType is Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java)) {
                    result.putParcelable("type", type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java)) {
                    result.putSerializable("type", type as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as FreeSerialDirections

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "ActionSeriesDetailToFreeSerial(type=$type)"
    }

    private class FriendInvitationDirections(
        private val inviteCode: String
    ) : NavDirections {
        override val actionId: Int = NavActionIds.friendInvitation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The arguments hold exactly one string entry, with no type test.
                result.putString("inviteCode", inviteCode)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as FriendInvitationDirections

            if (inviteCode != other.inviteCode) return false

            return true
        }

        /**
         * Equality and the hash depend only on inviteCode, so two invitations with the same code
         * are interchangeable as map or set keys.
         */
        override fun hashCode(): Int = inviteCode.hashCode()

        override fun toString(): String =
          "ActionSeriesDetailToFriendInvitation(inviteCode=$inviteCode)"
    }

    private class PurchaseDirections(
        private val product: Product
    ) : NavDirections {
        override val actionId: Int = NavActionIds.purchase

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // product is required, so, as with author, the last branch throws rather than
                // omitting the key.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as PurchaseDirections

            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int = product.hashCode()

        override fun toString(): String = "ActionSeriesDetailToPurchase(product=$product)"
    }

    private class SeriesDetailLinkDirections(
        private val seriesId: SeriesId?,
        private val seriesIdString: String?,
        private val focusVolumeList: Boolean
    ) : NavDirections {
        override val actionId: Int = NavActionIds.seriesDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    // A null seriesId is written as a null value under "seriesId", alongside the
                    // string form, so a reader can check either key.
                    result.putParcelable("seriesId", seriesId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", seriesId as Serializable?)
                }
                result.putString("seriesIdString", seriesIdString)
                // This key is snake case, unlike every other key in this class. The receiving side
                // must read exactly "focus_volume_list".
                result.putBoolean("focus_volume_list", focusVolumeList)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as SeriesDetailLinkDirections

            if (seriesId != other.seriesId) return false
            if (seriesIdString != other.seriesIdString) return false
            if (focusVolumeList != other.focusVolumeList) return false

            return true
        }

        override fun hashCode(): Int {
            // With both ids null and focusVolumeList false, the steps give 0, then 31 * 0 + 0 = 0,
            // then 31 * 0 + 1237 = 1237, since false hashes to 1237 on the JVM.
            var result = seriesId?.hashCode() ?: 0
            result = 31 * result + (seriesIdString?.hashCode() ?: 0)
            result = 31 * result + focusVolumeList.hashCode()
            return result
        }

        override fun toString(): String =
          "ActionSeriesDetailToSeriesDetail(seriesId=$seriesId, seriesIdString=$seriesIdString, " +
                  "focusVolumeList=$focusVolumeList)"
    }

    private class SignUpPromotionDirections(
        private val seriesId: SeriesId
    ) : NavDirections {
        override val actionId: Int = NavActionIds.signUpPromotion

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same required-id pattern as in EpisodeListDirections, reduced to one
                // key.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putParcelable("seriesId", seriesId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", seriesId as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as SignUpPromotionDirections

            if (seriesId != other.seriesId) return false

            return true
        }

        override fun hashCode(): Int = seriesId.hashCode()

        override fun toString(): String =
          "ActionSeriesDetailToSignUpPromotion(seriesId=$seriesId)"
    }

    private class VolumeDetailDirections(
        private val volumeId: String
    ) : NavDirections {
        override val actionId: Int = NavActionIds.volumeDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The arguments hold only "volumeId"; there is no typed id to test.
                result.putString("volumeId", volumeId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as VolumeDetailDirections

            if (volumeId != other.volumeId) return false

            return true
        }

        override fun hashCode(): Int = volumeId.hashCode()

        override fun toString(): String = "ActionSeriesDetailToVolumeDetail(volumeId=$volumeId)"
    }

    private class ViewerDirections(
        private val bookId: BookId?,
        private val purchasedType: PurchasedType,
        private val idString: String?,
        private val bookType: NavViewerBookType,
        private val forceSetFirstImagePage: Boolean
    ) : NavDirections {
        override val actionId: Int = NavActionIds.viewer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // bookId is nullable, so a null value is stored under "bookId". purchasedType and
                // bookType are non-null but likewise have no throwing branch if their types cannot
                // be stored.
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putParcelable("bookId", bookId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putSerializable("bookId", bookId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putParcelable("purchasedType", purchasedType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putSerializable("purchasedType", purchasedType as Serializable)
                }
                // idString sits between the typed entries. Key order in a Bundle carries no
                // meaning; only the key names matter to the reader.
                result.putString("idString", idString)
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putParcelable("bookType", bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putSerializable("bookType", bookType as Serializable)
                }
                // The flag is written with putBoolean. Bundle.getBoolean on a missing key yields
                // false, which matches the factory default.
                result.putBoolean("forceSetFirstImagePage", forceSetFirstImagePage)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ViewerDirections

            if (bookId != other.bookId) return false
            if (purchasedType != other.purchasedType) return false
            if (idString != other.idString) return false
            if (bookType != other.bookType) return false
            if (forceSetFirstImagePage != other.forceSetFirstImagePage) return false

            return true
        }

        override fun hashCode(): Int {
            // With bookId and idString null, the first and third steps add 0. The hash then
            // depends only on purchasedType, bookType and forceSetFirstImagePage.
            var result = bookId?.hashCode() ?: 0
            result = 31 * result + purchasedType.hashCode()
            result = 31 * result + (idString?.hashCode() ?: 0)
            result = 31 * result + bookType.hashCode()
            result = 31 * result + forceSetFirstImagePage.hashCode()
            return result
        }

        override fun toString(): String = "ActionSeriesDetailToViewer(bookId=$bookId, " +
                "purchasedType=$purchasedType, idString=$idString, bookType=$bookType, " +
                "forceSetFirstImagePage=$forceSetFirstImagePage)"
    }

    private class VolumeListDirections(
        private val seriesId: SeriesId,
        private val authorId: AuthorId?,
        private val order: RequestOrder
    ) : NavDirections {
        override val actionId: Int = NavActionIds.volumeList

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This mixes both rules. The required seriesId throws if its type cannot be
                // stored, while authorId and order are simply left out of the bundle in that case.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putParcelable("seriesId", seriesId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    result.putSerializable("seriesId", seriesId as Serializable)
                } else {
                    throw UnsupportedOperationException(SeriesId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    // When AuthorId is Parcelable or Serializable, the "authorId" key is present
                    // whether or not a value was given, holding null when none was.
                    result.putParcelable("authorId", authorId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
                    result.putSerializable("authorId", authorId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RequestOrder::class.java)) {
                    // order is never null, because the factory supplies RequestOrder.DESCENDING
                    // when the caller omits it.
                    result.putParcelable("order", order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestOrder::class.java)) {
                    result.putSerializable("order", order as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as VolumeListDirections

            if (seriesId != other.seriesId) return false
            if (authorId != other.authorId) return false
            if (order != other.order) return false

            return true
        }

        override fun hashCode(): Int {
            // A null authorId adds 0. For example, with authorId null the result is 31 * (31 *
            // seriesId.hashCode()) + order.hashCode().
            var result = seriesId.hashCode()
            result = 31 * result + (authorId?.hashCode() ?: 0)
            result = 31 * result + order.hashCode()
            return result
        }

        /**
         * All three fields are printed, including a null authorId as "null", so logged directions
         * show exactly what the bundle will hold.
         */
        override fun toString(): String =
          "ActionSeriesDetailToVolumeList(seriesId=$seriesId, authorId=$authorId, order=$order)"
    }
}
