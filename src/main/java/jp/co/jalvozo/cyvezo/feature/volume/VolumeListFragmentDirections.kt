/*
 * Builds the NavDirections for the three actions that leave the volume list: to volume detail, to
 * purchase and to the viewer. Each private data class pairs a fixed NavActionIds action id with an
 * arguments Bundle assembled from its fields. The companion factories are the only way callers
 * obtain one. Bundle keys are the property names, so the receiving screen must read the same
 * strings, and two directions with equal fields compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

/**
 * The private constructor leaves the companion factories as the sole entry point, so no instance
 * of the outer class is created.
 */
class VolumeListFragmentDirections private constructor() {
  private data class ActionVolumeListToVolumeDetail(
    val volumeId: String
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionVolumeListToVolumeDetail
    /**
     * A new Bundle is built on each read of arguments, so changes made to a returned Bundle do not
     * carry over.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("volumeId", this.volumeId)
      return result
    }
  }

  private data class ActionVolumeListToPurchase(
    val product: Product
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionVolumeListToPurchase
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried first, so a Product implementing both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable)
      } else {
        // The failure surfaces only when arguments is read, not when the direction is created.
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionVolumeListToViewer(
    val bookId: BookId? = null,
    val purchasedType: PurchasedType = PurchasedType.Other,
    val idString: String? = null,
    val bookType: NavViewerBookType = NavViewerBookType.episode,
    val forceSetFirstImagePage: Boolean = false
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionVolumeListToViewer
    override val arguments: Bundle get() {
      val result = Bundle()
      // Unlike the purchase action, an unsupported type here is skipped silently and the key is
      // left out. A null bookId is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
        result.putParcelable("bookId", this.bookId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
        result.putSerializable("bookId", this.bookId as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
        result.putParcelable("purchasedType", this.purchasedType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
        result.putSerializable("purchasedType", this.purchasedType as Serializable)
      }
      result.putString("idString", this.idString)
      if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
        result.putParcelable("bookType", this.bookType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
        result.putSerializable("bookType", this.bookType as Serializable)
      }
      result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
      return result
    }
  }

  companion object {
    @CheckResult
    public fun actionVolumeListToVolumeDetail(volumeId: String): NavDirections =
        ActionVolumeListToVolumeDetail(volumeId)

    @CheckResult
    public fun actionVolumeListToPurchase(product: Product): NavDirections =
        ActionVolumeListToPurchase(product)

    /**
     * Every parameter has a default, so a call with no arguments opens the viewer with no book,
     * PurchasedType.Other, the episode book type and forceSetFirstImagePage false.
     */
    @CheckResult
    public fun actionVolumeListToViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false
    ): NavDirections = ActionVolumeListToViewer(bookId, purchasedType, idString, bookType,
        forceSetFirstImagePage)
  }
}
