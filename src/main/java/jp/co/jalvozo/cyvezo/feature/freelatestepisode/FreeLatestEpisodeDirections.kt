/*
 * Builds the navigation actions that lead from the free latest episode screen to the series
 * detail, article, vertical series list and magazine screens. Each factory in the companion wraps
 * its arguments in a private data class implementing NavDirections. Navigation reads actionId to
 * pick the route and arguments to get the values. Each read of arguments builds a new Bundle from
 * the stored properties, and being data classes, two actions with equal arguments compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType

internal class FreeLatestEpisodeDirections private constructor() {
  public companion object DirectionsFactory {
    /**
     * The result does nothing until it is handed to navigation. Every parameter has a default, so
     * a call with no arguments gives two nulls and false.
     */
    @CheckResult
    public fun actionToSeriesDetail(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false,
    ): NavDirections = ActionFreeSerialToSeriesDetail(seriesId, seriesIdString, focusVolumeList)

    @CheckResult
    public fun actionToArticle(
      articleLink: ArticleLink? = null,
      url: String? = null,
      title: String? = null,
    ): NavDirections = ActionFreeSerialToArticle(articleLink, url, title)

    @CheckResult
    public fun actionToVerticalSeriesList(type: VerticalSeriesListType): NavDirections =
        ActionFreeSerialToVerticalSeriesList(type)

    /**
     * Only type has a default, so leaving it out sends ZenvelixMagazineType.latest.
     */
    @CheckResult
    public fun actionToZenvelix(magazineDatabaseId: String, type: ZenvelixMagazineType =
        ZenvelixMagazineType.latest): NavDirections = ActionFreeSerialToZenvelix(magazineDatabaseId,
        type)
  }

  private data class ActionFreeSerialToSeriesDetail(
    public val seriesId: SeriesId?,
    public val seriesIdString: String?,
    public val focusVolumeList: Boolean,
  ) : NavDirections {
    /**
     * Each action class takes its id from NavActionIds, so routing depends on those constants and
     * not on the class.
     */
    public override val actionId: Int = NavActionIds.actionFreeSerialToSeriesDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The put method is chosen at runtime by checking which interface SeriesId's class
        // implements. If it implements neither, "seriesId" is left out of the bundle without
        // error. A null seriesId is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable?)
        }
        result.putString("seriesIdString", this.seriesIdString)
        // The key is "focus_volume_list", not the property name, so a receiver reading the
        // camelCase name would get nothing.
        result.putBoolean("focus_volume_list", this.focusVolumeList)
        return result
      }
  }

  private data class ActionFreeSerialToArticle(
    public val articleLink: ArticleLink?,
    public val url: String?,
    public val title: String?,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionFreeSerialToArticle

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same runtime choice as for seriesId. An ArticleLink that is neither Parcelable nor
        // Serializable is silently dropped.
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

  private data class ActionFreeSerialToVerticalSeriesList(
    public val type: VerticalSeriesListType,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionFreeSerialToVerticalSeriesList

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerticalSeriesListType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // type is non-null and required here, so an unsupported type throws instead of being
          // skipped. The error comes when arguments is read, not when the action is built.
          throw UnsupportedOperationException(VerticalSeriesListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFreeSerialToZenvelix(
    public val magazineDatabaseId: String,
    public val type: ZenvelixMagazineType,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionFreeSerialToZenvelix

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("magazineDatabaseId", this.magazineDatabaseId)
        // Both this type and the one in the vertical list action are stored under "type", but here
        // an unsupported type is skipped instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        return result
      }
  }
}
