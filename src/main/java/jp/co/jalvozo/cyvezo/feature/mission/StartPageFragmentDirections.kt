/*
 * Navigation directions that leave the start page. actionToHome carries no arguments.
 * actionStartPageToViewer wraps its parameters in a private data class, whose arguments property
 * builds a new Bundle each time it is read.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.navigation3.NavActionIds

class StartPageFragmentDirections {
  /**
   * Being a data class, two directions with the same argument values compare as equal.
   */
  private data class ActionStartPageToViewer(
    val bookId: BookId?,
    val purchasedType: PurchasedType,
    val idString: String?,
    val bookType: NavViewerBookType,
    val forceSetFirstImagePage: Boolean
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionStartPageToViewer

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each custom type is checked at runtime to choose between putParcelable and
        // putSerializable, and if the type is neither, its key is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
          // Only bookId is cast to a nullable type, so a null id is stored under its key.
          result.putParcelable("bookId", this.bookId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putSerializable("bookId", this.bookId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putParcelable("purchasedType", this.purchasedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putSerializable("purchasedType", this.purchasedType as Serializable)
        }
        // A null idString is still written under its key.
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
    /**
     * CheckResult lets lint flag calls whose returned directions are ignored.
     */
    @CheckResult
    fun actionToHome(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionToHome)

    /**
     * Called with no arguments, this gives a null book and id, PurchasedType.Other, the episode
     * book type and forceSetFirstImagePage false.
     */
    @CheckResult
    fun actionStartPageToViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false
    ): NavDirections = ActionStartPageToViewer(
      bookId = bookId,
      purchasedType = purchasedType,
      idString = idString,
      bookType = bookType,
      forceSetFirstImagePage = forceSetFirstImagePage
    )
  }
}
