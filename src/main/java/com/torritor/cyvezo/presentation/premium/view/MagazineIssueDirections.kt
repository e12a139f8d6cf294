/*
 * Builds the NavDirections for two actions, actionMagazineIssueToHome and
 * actionMagazineIssueToViewer. The constructor is private, so callers only go through the
 * companion factories. toHome wraps just the action id. toViewer stores five optional values in a
 * private data class, whose arguments getter packs them into a fresh Bundle keyed by the property
 * names each time it is read.
 */
package com.torritor.cyvezo.presentation.premium.view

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

class MagazineIssueDirections private constructor() {
  /**
   * As a data class, two instances holding the same five values compare equal. Each default
   * matches the one in toViewer, so leaving an argument out gives the same Bundle either way.
   */
  private data class ActionMagazineIssueToViewer(
    public val bookId: BookId? = null,
    public val purchasedType: PurchasedType = PurchasedType.Other,
    public val idString: String? = null,
    public val bookType: NavViewerBookType = NavViewerBookType.episode,
    public val forceSetFirstImagePage: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionMagazineIssueToViewer

    /**
     * The suppression covers casts the compiler cannot prove. Each cast runs only after the
     * isAssignableFrom check on the same class, and the nullable cast stores a null bookId as a
     * null entry.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored as a
        // Parcelable. If BookId is neither, no bookId key is written.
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
        // A null idString is still written, as a null String under the idString key.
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

  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty.
     */
    @CheckResult
    public fun toHome(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionMagazineIssueToHome)

    /**
     * Example: toViewer(idString = "a1") writes idString "a1" and a null bookId. The other three
     * keys take the defaults Other, episode and false.
     */
    @CheckResult
    public fun toViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false,
    ): NavDirections = ActionMagazineIssueToViewer(bookId , purchasedType , idString , bookType ,
        forceSetFirstImagePage)
  }
}
