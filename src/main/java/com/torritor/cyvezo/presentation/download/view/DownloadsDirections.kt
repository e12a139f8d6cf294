/*
 * Builds the navigation action from the downloads screen to the viewer. It carries a book id,
 * purchase type, id string, book type and a first-image-page flag. The action class is private, so
 * the companion factory is the only way in, and it supplies defaults for every argument. The
 * arguments are packed into a Bundle under fixed keys that the receiving screen must read back
 * with the same names. Equality, hashing and toString compare and print all five fields.
 */
package com.torritor.cyvezo.presentation.download.view

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

class DownloadsDirections private constructor() {
  /**
   * Callers only ever see this as NavDirections, never as the concrete class.
   */
  private class ActionToViewer(
    val bookId: BookId?,
    val purchasedType: PurchasedType,
    val idString: String?,
    val bookType: NavViewerBookType,
    val forceSetFirstImagePage: Boolean
  ) : NavDirections {
    override val actionId: Int get() = NavActionIds.actionDownloadsToViewer

    /**
     * A fresh Bundle is built on every read, so changes to a returned Bundle do not affect the
     * action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The runtime type check picks Parcelable first and falls back to Serializable. If the type
      // is neither, the key is left out of the Bundle. bookId is nullable, so a null value is
      // stored under the key.
      if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
        result.putParcelable("bookId", this.bookId as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
        result.putSerializable("bookId", this.bookId as Serializable?)
      }
      // purchasedType is non-null, so it is always written when its type is Parcelable or
      // Serializable.
      if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
        result.putParcelable("purchasedType", this.purchasedType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
        result.putSerializable("purchasedType", this.purchasedType as Serializable)
      }
      // Stored even when null, so the key is present in every Bundle.
      result.putString("idString", this.idString)
      // Uses the same Parcelable-then-Serializable choice as bookId, and omits the key if bookType
      // is neither.
      if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
        result.putParcelable("bookType", this.bookType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
        result.putSerializable("bookType", this.bookType as Serializable)
      }
      result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToViewer) return false

      if (this.bookId != other.bookId) return false
      if (this.purchasedType != other.purchasedType) return false
      if (this.idString != other.idString) return false
      if (this.bookType != other.bookType) return false
      if (this.forceSetFirstImagePage != other.forceSetFirstImagePage) return false

      return true
    }

    /**
     * Combines the fields in declaration order with the multiplier 31, and null fields contribute
     * 0. Two actions that are equal under equals therefore produce the same hash.
     */
    override fun hashCode(): Int {
      var result = this.bookId?.hashCode() ?: 0
      result = 31 * result + (this.purchasedType.hashCode())
      result = 31 * result + (this.idString?.hashCode() ?: 0)
      result = 31 * result + (this.bookType.hashCode())
      result = 31 * result + (this.forceSetFirstImagePage.hashCode())
      return result
    }

    override fun toString(): String = buildString {
      // The printed label is ActionDownloadsToViewer, which differs from the class name.
      append("ActionDownloadsToViewer(")
      append("bookId=").append(this@ActionToViewer.bookId).append(", ")
      append("purchasedType=").append(this@ActionToViewer.purchasedType).append(", ")
      append("idString=").append(this@ActionToViewer.idString).append(", ")
      append("bookType=").append(this@ActionToViewer.bookType).append(", ")
      append("forceSetFirstImagePage=").append(this@ActionToViewer.forceSetFirstImagePage)
      append(")")
    }
  }

  companion object {
    /**
     * Lint flags calls whose returned directions are discarded without navigating.
     */
    @CheckResult
    public fun actionToViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false
    ): NavDirections = ActionToViewer(bookId, purchasedType, idString, bookType,
        forceSetFirstImagePage)
  }
}
