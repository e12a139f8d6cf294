/*
 * Builds the NavDirections for the actions whose ids begin with actionPremiumTo. The constructor
 * is private, so everything goes through the companion factories. Five of them (toHome, toStart,
 * toOffline, toThanks, toSettings) wrap only an action id. toArticle, toMagazineIssue and toViewer
 * pass their values to private data classes, each of which builds a new Bundle on every read of
 * arguments. That Bundle is keyed by the class's property names and prefers Parcelable over
 * Serializable for custom types.
 */
package com.torritor.cyvezo.presentation.premium.view

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.top.ArticleLink

import java.io.Serializable

import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

import app.navigation3.NavActionIds

class MagazineLabel private constructor() {
  /**
   * All three values are optional, so an article can be described by an ArticleLink, by a url and
   * title, or by any mix of these. Null strings are still written as null entries.
   */
  private data class ActionPremiumToArticle(
    public val articleLink: ArticleLink? = null,
    public val url: String? = null,
    public val title: String? = null,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionPremiumToArticle

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // If ArticleLink is neither Parcelable nor Serializable, the articleLink key is not
        // written at all, unlike magazineLabelId below, which throws.
        if (Parcelable::class.java.isAssignableFrom(ArticleLink::class.java)) {
          result.putParcelable("articleLink", this.articleLink as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ArticleLink::class.java)) {
          result.putSerializable("articleLink", this.articleLink as Serializable?)
        }
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * Both properties are required and non-null, so toMagazineIssue has no defaults and the casts
   * below use non-null types.
   */
  private data class ActionPremiumToMagazineIssue(
    public val magazineLabelId: MagazineLabelId,
    public val magazineTitle: String,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionPremiumToMagazineIssue

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first; a type implementing both interfaces goes in through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MagazineLabelId::class.java)) {
          result.putParcelable("magazineLabelId", this.magazineLabelId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagazineLabelId::class.java)) {
          result.putSerializable("magazineLabelId", this.magazineLabelId as Serializable)
        } else {
          // The exception is raised only when arguments is read, for example during navigation,
          // and not when toMagazineIssue creates the object.
          throw UnsupportedOperationException(MagazineLabelId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("magazineTitle", this.magazineTitle)
        return result
      }
  }

  /**
   * Holds the same five values, defaults and Bundle keys as the viewer action in
   * MagazineIssueDirections; only the action id differs.
   */
  private data class ActionPremiumToViewer(
    public val bookId: BookId? = null,
    public val purchasedType: PurchasedType = PurchasedType.Other,
    public val idString: String? = null,
    public val bookType: NavViewerBookType = NavViewerBookType.episode,
    public val forceSetFirstImagePage: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionPremiumToViewer

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable. The nullable cast keeps a null bookId as a
        // null entry rather than failing.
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

  /**
   * Every factory here is marked CheckResult, because building directions has no effect until the
   * result is passed on for navigation.
   */
  public companion object {
    @CheckResult
    public fun toArticle(
      articleLink: ArticleLink? = null,
      url: String? = null,
      title: String? = null,
    ): NavDirections = ActionPremiumToArticle(articleLink , url , title)

    /**
     * This and the other action-only factories below produce directions whose arguments Bundle is
     * empty.
     */
    @CheckResult
    public fun toHome(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToHome)

    @CheckResult
    public fun toStart(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToStart)

    @CheckResult
    public fun toOffline(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToOffline)

    @CheckResult
    public fun toThanks(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToThanks)

    @CheckResult
    public
        fun toMagazineIssue(magazineLabelId: MagazineLabelId, magazineTitle: String): NavDirections
        = ActionPremiumToMagazineIssue(magazineLabelId , magazineTitle)

    @CheckResult
    public fun toSettings(): NavDirections = ActionOnlyNavDirections(NavActionIds.actionPremiumToSettings)

    /**
     * Example: toViewer(idString = "a1") writes idString "a1" and a null bookId. The remaining
     * keys take the defaults Other, episode and false.
     */
    @CheckResult
    public fun toViewer(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false,
    ): NavDirections = ActionPremiumToViewer(bookId , purchasedType , idString , bookType ,
        forceSetFirstImagePage)
  }
}
