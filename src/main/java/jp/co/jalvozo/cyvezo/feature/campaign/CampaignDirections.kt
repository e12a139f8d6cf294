/*
 * Builds the navigation actions that leave the campaign screen. The companion's factory functions
 * are the only way to get them, since both direction classes are private, and each factory returns
 * a NavDirections whose action id comes from NavActionIds. The arguments Bundle is rebuilt from
 * the immutable fields on every read. For each id type, a runtime check for Parcelable, then
 * Serializable, picks the Bundle put method.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

class CampaignDirections private constructor() {
  private data class ActionCampaignToVolumeList(
    public val seriesId: SeriesId,
    public val authorId: AuthorId?,
    public val order: RequestOrder = RequestOrder.DESCENDING,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionCampaignToVolumeList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both is stored as Parcelable.
        // seriesId is required, so if SeriesId is neither type, every read of arguments throws
        // here.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null authorId is stored as a null value under the key. If AuthorId were neither
        // Parcelable nor Serializable, the key would simply be absent and no exception is thrown.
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

  /**
   * Both ids are optional, so a caller may pass a typed SeriesId, a raw string or neither.
   * arguments always writes both keys, with null when a value is missing.
   */
  private data class ActionCampaignToSeries(
    public val seriesId: SeriesId?,
    public val seriesIdString: String?,
    public val focusVolumeList: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionCampaignToSeries

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable?)
        }
        result.putString("seriesIdString", this.seriesIdString)
        // The flag uses the key focus_volume_list, unlike the camelCase keys above, so the
        // receiving side must read that exact name.
        result.putBoolean("focus_volume_list", this.focusVolumeList)
        return result
      }
  }

  public companion object {
    @CheckResult
    public fun actionCampaignToVolumeList(
      seriesId: SeriesId,
      authorId: AuthorId? = null,
      order: RequestOrder = RequestOrder.DESCENDING,
    ): NavDirections = ActionCampaignToVolumeList(seriesId, authorId, order)

    @CheckResult
    public fun actionCampaignToSeries(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false,
    ): NavDirections = ActionCampaignToSeries(seriesId, seriesIdString, focusVolumeList)
  }
}
