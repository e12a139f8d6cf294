/*
 * Builds the NavDirections for each navigation action that leaves the volume detail screen. Each
 * public factory in the companion wraps its arguments in a private data class. That class's
 * actionId names the navigation action, and its arguments getter packs the fields into a new
 * Bundle on every read. For object arguments, the getter checks at run time whether the declared
 * type implements Parcelable or Serializable and stores the value that way, and Parcelable wins
 * when both hold. Because the action classes are data classes, two directions built from equal
 * arguments compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import navigation.R
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

public class VolumeDetailFragmentDirections private constructor() {
  private data class ActionVolumeDetailToTorleVia(
    private val author: AuthorModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_volume_detail_to_author_works

    public override val arguments: Bundle
      @Suppress("CanBeVal", "DEPRECATION", "REDUNDANT_PROJECTION")
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments, not at construction. If AuthorModel is
        // neither Parcelable nor Serializable, reading arguments throws
        // UnsupportedOperationException instead of leaving the author out.
        if (Parcelable::class.java.isAssignableFrom(AuthorModel::class.java)) {
          result.putParcelable("author", this.author as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthorModel::class.java)) {
          result.putSerializable("author", this.author as Serializable)
        } else {
          throw UnsupportedOperationException(AuthorModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionVolumeDetailToPurchase(
    private val product: Product
  ) : NavDirections {
    public override val actionId: Int = R.id.action_volume_detail_to_purchase

    public override val arguments: Bundle
      @Suppress("CanBeVal", "DEPRECATION", "REDUNDANT_PROJECTION")
      get() {
        val result = Bundle()
        // Product follows the same rule as the author: an unsupported type fails when the Bundle
        // is built, not when the direction is created.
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
   * Unlike the required single arguments, the bookId, purchasedType and bookType checks have no
   * else branch. A type that is neither Parcelable nor Serializable just leaves its key out of the
   * Bundle.
   */
  private data class ActionVolumeDetailToViewer(
    private val bookId: BookId?,
    private val purchasedType: PurchasedType,
    private val idString: String?,
    private val bookType: NavViewerBookType,
    private val forceSetFirstImagePage: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_volume_detail_to_viewer

    public override val arguments: Bundle
      @Suppress("CanBeVal", "DEPRECATION", "REDUNDANT_PROJECTION")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
          // The cast to Parcelable? lets a null bookId be stored as a null value, so the "bookId"
          // key is still present when no book is given.
          result.putParcelable("bookId", this.bookId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putSerializable("bookId", this.bookId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putParcelable("purchasedType", this.purchasedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putSerializable("purchasedType", this.purchasedType as Serializable)
        }
        // idString is written as it is, null included, so the key is always present.
        result.putString("idString", this.idString)
        if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
          result.putParcelable("bookType", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
          result.putSerializable("bookType", this.bookType as Serializable)
        }
        // The flag is always written, so the receiver never falls back to a missing-key default.
        result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
        return result
      }
  }

  private data class ActionVolumeDetailToVolumeDetail(
    @SuppressLint("UnknownNullness")
    private val volumeId: String
  ) : NavDirections {
    /**
     * This opens another volume detail. Its Bundle carries the single non-null "volumeId" key that
     * VolumeDetailFragmentArgs.fromBundle requires, so reading the arguments on the other side
     * succeeds.
     */
    public override val actionId: Int = R.id.action_volume_detail_to_volume_detail

    public override val arguments: Bundle
      @Suppress("CanBeVal", "DEPRECATION", "REDUNDANT_PROJECTION")
      get() {
        val result = Bundle()
        result.putString("volumeId", this.volumeId)
        return result
      }
  }

  private data class ActionVolumeDetailToVolumeList(
    private val seriesId: SeriesId,
    private val authorId: AuthorId?,
    private val order: RequestOrder
  ) : NavDirections {
    public override val actionId: Int = R.id.action_volume_detail_to_volume_list

    public override val arguments: Bundle
      @Suppress("CanBeVal", "DEPRECATION", "REDUNDANT_PROJECTION")
      get() {
        val result = Bundle()
        // seriesId is required, so an unsupported type throws here, as it does for the author and
        // the product.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // authorId is optional and follows the bookId pattern: a null is stored under the key, and
        // an unsupported type adds nothing.
        if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java)) {
          result.putParcelable("authorId", this.authorId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
          result.putSerializable("authorId", this.authorId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RequestOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        }
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionVolumeDetailToTorleVia(author: AuthorModel): NavDirections =
        ActionVolumeDetailToTorleVia(author)

    @CheckResult
    public fun actionVolumeDetailToPurchase(product: Product): NavDirections =
        ActionVolumeDetailToPurchase(product)

    /**
     * With every default, for example actionVolumeDetailToViewer(), the Bundle holds a null bookId
     * and idString, PurchasedType.Other, NavViewerBookType.episode and false.
     */
    @CheckResult
    public fun actionVolumeDetailToViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false
    ): NavDirections = ActionVolumeDetailToViewer(bookId, purchasedType, idString, bookType,
        forceSetFirstImagePage)

    @CheckResult
    @SuppressLint("UnknownNullness")
    public fun actionVolumeDetailToVolumeDetail(volumeId: String): NavDirections =
        ActionVolumeDetailToVolumeDetail(volumeId)

    /**
     * Only seriesId must be given. A call with just a series id yields a null authorId and
     * RequestOrder.DESCENDING.
     */
    @CheckResult
    public fun actionVolumeDetailToVolumeList(
      seriesId: SeriesId,
      authorId: AuthorId? = null,
      order: RequestOrder = RequestOrder.DESCENDING
    ): NavDirections = ActionVolumeDetailToVolumeList(seriesId, authorId, order)
  }
}
