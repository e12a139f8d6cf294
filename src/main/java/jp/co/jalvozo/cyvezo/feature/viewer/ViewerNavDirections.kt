/*
 * Builds the navigation actions that leave the viewer screen, or reopen it, as NavDirections
 * objects. Each one pairs an action id from NavDestinationIds with a Bundle of arguments. Callers
 * use the companion's factory functions, which fill in defaults and wrap the values in private
 * data classes; a NavController can then navigate with the returned object. Each arguments getter
 * builds a new Bundle on every read. It stores each typed value as Parcelable or Serializable,
 * depending on what the value's declared class implements.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.top.ArticleLink
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import navigation.NavDestinationIds

/**
 * The private constructor means this class is never instantiated; it only groups the companion
 * factory and the action classes.
 */
public class ViewerNavDirections private constructor() {
  /**
   * Callers reach these functions as ViewerNavDirections.actionViewerSelf(...) and so on, because
   * the companion is the only public entry point.
   */
  public companion object Factory {
    @CheckResult
    public fun actionViewerSelf(
      bookId: BookId? = null,
      purchasedType: PurchasedType = PurchasedType.Other,
      idString: String? = null,
      bookType: NavViewerBookType = NavViewerBookType.episode,
      forceSetFirstImagePage: Boolean = false,
    ): NavDirections = ActionViewerSelf(
        bookId = bookId,
        purchasedType = purchasedType,
        idString = idString,
        bookType = bookType,
        forceSetFirstImagePage = forceSetFirstImagePage,
    )

    /**
     * All three values are optional, so a call with no arguments yields a Bundle holding only null
     * entries for url and title.
     */
    @CheckResult
    public fun actionViewerToArticle(
      articleLink: ArticleLink? = null,
      url: String? = null,
      title: String? = null,
    ): NavDirections = ActionViewerToArticle(
        articleLink = articleLink,
        url = url,
        title = title,
    )

    /**
     * The id is required; if its class is neither Parcelable nor Serializable, the failure shows
     * up only when arguments is read, not here.
     */
    @CheckResult
    public fun actionViewerToCommentList(id: Id): NavDirections = ActionViewerToCommentList(
        id = id,
    )

    /**
     * Product is passed whole, so any Parcelable or Serializable requirement applies to the full
     * object.
     */
    @CheckResult
    public fun actionViewerToPurchase(product: Product): NavDirections = ActionViewerToPurchase(
        product = product,
    )

    /**
     * Either the typed seriesId or the raw seriesIdString may be given. For example,
     * actionViewerToSeriesDetail(seriesIdString = s) stores seriesId as null, seriesIdString as s
     * and focus_volume_list as false.
     */
    @CheckResult
    public fun actionViewerToSeriesDetail(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false,
    ): NavDirections = ActionViewerToSeriesDetail(
        seriesId = seriesId,
        seriesIdString = seriesIdString,
        focusVolumeList = focusVolumeList,
    )

    /**
     * Unlike the series-detail action, this one requires a non-null SeriesId, and its getter
     * throws if the type cannot be stored.
     */
    @CheckResult
    public fun actionViewerToTableOfEpisodes(seriesId: SeriesId): NavDirections =
        ActionViewerToTableOfEpisodes(
        seriesId = seriesId,
    )

    /**
     * The array is kept by reference and not copied, so later changes to it show up in the Bundle
     * built afterwards.
     */
    @CheckResult
    public fun actionViewerToTableOfMagazineContents(
      magazineId: MagazineId,
      readingPosition: ReadingPosition,
      relatedContents: Array<RelatedMagazineContent>,
    ): NavDirections = ActionViewerToTableOfMagazineContents(
        magazineId = magazineId,
        readingPosition = readingPosition,
        relatedContents = relatedContents,
    )

    /**
     * Both values are required and non-null; each is stored under its own parameter name as the
     * Bundle key.
     */
    @CheckResult
    public fun actionViewerToTableOfVolumeContents(volumeId: VolumeId, readingPosition: ReadingPosition):
        NavDirections = ActionViewerToTableOfVolumeContents(
        volumeId = volumeId,
        readingPosition = readingPosition,
    )

    /**
     * ActionOnlyNavDirections carries only the action id, so this action passes no arguments.
     */
    @CheckResult
    public fun actionViewerDefault(): NavDirections = ActionOnlyNavDirections(
        NavDestinationIds.action_viewer_default)
  }

  /**
   * As a data class, two directions with equal fields compare equal, which lets callers check
   * whether a direction already built matches a new one.
   */
  private data class ActionViewerSelf(
    public val bookId: BookId?,
    public val purchasedType: PurchasedType,
    public val idString: String?,
    public val bookType: NavViewerBookType,
    public val forceSetFirstImagePage: Boolean,
  ) : NavDirections {
    /**
     * actionId is fixed per class; only arguments vary between instances.
     */
    public override val actionId: Int = NavDestinationIds.action_viewer_self

    /**
     * The getter allocates a fresh Bundle on each access, so changing a returned Bundle does not
     * affect this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class BookId, not on the runtime object, so the same
        // branch is taken on every call. The cast to Parcelable? lets a null bookId pass through
        // as a null entry. If BookId were neither type, the key would simply be left out, because
        // this nullable field has no else branch.
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putParcelable("bookId", this.bookId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
          result.putSerializable("bookId", this.bookId as Serializable?)
        }
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable and must be read back the same way.
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putParcelable("purchasedType", this.purchasedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
          result.putSerializable("purchasedType", this.purchasedType as Serializable)
        }
        // A null idString is still written, so the key exists with a null value rather than being
        // absent.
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
   * Arguments are read back by the key strings "articleLink", "url" and "title"; renaming a
   * property here does not rename its key.
   */
  private data class ActionViewerToArticle(
    public val articleLink: ArticleLink?,
    public val url: String?,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_article

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // As with other nullable fields, a null articleLink is stored as a null Parcelable or
        // Serializable entry and not omitted.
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
   * Non-null fields such as id get an else branch that throws, so an unstorable type fails loudly
   * when arguments is read.
   */
  private data class ActionViewerToCommentList(
    public val id: Id,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_comment_list

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Id::class.java)) {
          result.putParcelable("id", this.id as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Id::class.java)) {
          result.putSerializable("id", this.id as Serializable)
        } else {
          throw UnsupportedOperationException(Id::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Product is handled like Id: Parcelable first, then Serializable, otherwise
   * UnsupportedOperationException.
   */
  private data class ActionViewerToPurchase(
    public val product: Product,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_purchase

    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
   * Both ids are nullable and stored independently; nothing here enforces that at least one of
   * them is set.
   */
  private data class ActionViewerToSeriesDetail(
    public val seriesId: SeriesId?,
    public val seriesIdString: String?,
    public val focusVolumeList: Boolean,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_series_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // No exception branch exists here because seriesId is nullable; if SeriesId were neither
        // Parcelable nor Serializable, the key would be silently skipped.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable?)
        }
        result.putString("seriesIdString", this.seriesIdString)
        // The key is "focus_volume_list", not the property name, so the receiving side must read
        // that exact string.
        result.putBoolean("focus_volume_list", this.focusVolumeList)
        return result
      }
  }

  /**
   * This shares the "seriesId" key with the series-detail action but requires the value, so the
   * cast has no nullable form.
   */
  private data class ActionViewerToTableOfEpisodes(
    public val seriesId: SeriesId,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_table_of_episodes

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Because relatedContents is an array, the generated equals and hashCode compare it by
   * reference; only toString is overridden below.
   */
  private data class ActionViewerToTableOfMagazineContents(
    public val magazineId: MagazineId,
    public val readingPosition: ReadingPosition,
    public val relatedContents: Array<RelatedMagazineContent>,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_table_of_magazine_contents

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MagazineId::class.java)) {
          result.putParcelable("magazineId", this.magazineId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MagazineId::class.java)) {
          result.putSerializable("magazineId", this.magazineId as Serializable)
        } else {
          throw UnsupportedOperationException(MagazineId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // ReadingPosition goes through the same Parcelable-then-Serializable check as in the
        // volume action, and throws if neither applies.
        if (Parcelable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
          result.putParcelable("readingPosition", this.readingPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
          result.putSerializable("readingPosition", this.readingPosition as Serializable)
        } else {
          throw UnsupportedOperationException(ReadingPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray accepts this array only because RelatedMagazineContent is a
        // Parcelable type, so no runtime type check is needed for this key.
        result.putParcelableArray("relatedContents", this.relatedContents)
        return result
      }

    /**
     * The default data class toString would print the array's identity; contentToString lists its
     * elements instead, for example [a, b].
     */
    public override fun toString(): String =
        "ActionViewerToTableOfMagazineContents(magazineId=" +
        "${this.magazineId}" + ", readingPosition=" + "${this.readingPosition}" + ", relatedContents=" + "${this.relatedContents.contentToString()}" + ")"
  }

  /**
   * Apart from the id type and action id, this mirrors the magazine action without the
   * related-contents array.
   */
  private data class ActionViewerToTableOfVolumeContents(
    public val volumeId: VolumeId,
    public val readingPosition: ReadingPosition,
  ) : NavDirections {
    public override val actionId: Int = NavDestinationIds.action_viewer_to_table_of_volume_contents

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VolumeId::class.java)) {
          result.putParcelable("volumeId", this.volumeId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VolumeId::class.java)) {
          result.putSerializable("volumeId", this.volumeId as Serializable)
        } else {
          throw UnsupportedOperationException(VolumeId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The readingPosition key and storage rule match the magazine action, so one reader can
        // handle both destinations.
        if (Parcelable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
          result.putParcelable("readingPosition", this.readingPosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReadingPosition::class.java)) {
          result.putSerializable("readingPosition", this.readingPosition as Serializable)
        } else {
          throw UnsupportedOperationException(ReadingPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
