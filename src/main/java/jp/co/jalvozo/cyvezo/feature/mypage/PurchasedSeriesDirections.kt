/*
 * Builds the navigation requests that leave the purchased-series screen, toward purchase, viewer
 * and volume detail. Each private data class pairs one action id with its arguments and fills a
 * fresh Bundle whenever arguments is read. Callers can only obtain these through the companion
 * functions, which return them typed as NavDirections. The viewer request has an optional field
 * for every argument, so any subset of them can be supplied.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import navigation.R

class PurchasedSeriesDirections private constructor() {
  private data class ActionPurchasedSeriesToPurchase(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = R.id.actionPurchasedSeriesToPurchase

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Product goes in as Parcelable if possible, otherwise as Serializable. If it is neither,
        // reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The defaults here repeat those on actionToViewer. Changing one set without the other makes the
   * two paths disagree.
   */
  private data class ActionPurchasedSeriesToViewer(
    val bookId: BookId? = null,
    val purchasedType: PurchasedType = PurchasedType.Other,
    val idString: String? = null,
    val bookType: NavViewerBookType = NavViewerBookType.episode,
    val forceSetFirstImagePage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.actionPurchasedSeriesToViewer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the Product case, there is no else branch. If BookId were neither Parcelable nor
        // Serializable, the "bookId" key would be left out silently. A null bookId is cast to a
        // nullable type and stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putParcelable("bookId", this.bookId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putSerializable("bookId", this.bookId as Serializable?)
        }
        // This and the bookType block below follow the same pattern, with no exception when the
        // type matches neither interface.
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putParcelable("purchasedType", this.purchasedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putSerializable("purchasedType", this.purchasedType as Serializable)
        }
        // A null idString is still written, so the key exists with a null value.
        result.putString("idString", this.idString)
        if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
          result.putParcelable("bookType", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
          result.putSerializable("bookType", this.bookType as Serializable)
        }
        // Always written, so a receiver sees false rather than a missing key by default.
        result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
        return result
      }
  }

  private data class ActionPurchasedSeriesToVolumeDetail(
    val volumeId: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionPurchasedSeriesToVolumeDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("volumeId", this.volumeId)
        return result
      }
  }

  companion object {
    @JvmStatic
    @CheckResult
    fun actionToPurchase(product: Product): NavDirections = ActionPurchasedSeriesToPurchase(product)

    /**
     * Named arguments let callers set only what they need. For example, actionToViewer(bookId =
     * id) yields purchasedType Other, idString null, bookType episode and forceSetFirstImagePage
     * false.
     */
    @JvmStatic
    @CheckResult
    fun actionToViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false
    ): NavDirections = ActionPurchasedSeriesToViewer(bookId, purchasedType, idString, bookType,
        forceSetFirstImagePage)

    @JvmStatic
    @CheckResult
    fun actionToVolumeDetail(volumeId: String): NavDirections =
        ActionPurchasedSeriesToVolumeDetail(volumeId)
  }
}
