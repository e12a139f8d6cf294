/*
 * Builds the navigation action from the enable sheet to series detail, carrying a series id, a
 * series id string and a flag for focusing the volume list. The companion factory is the only way
 * in, because the outer class and the action class are both closed to outside construction. Each
 * read of arguments packs the three values into a fresh Bundle, and two actions with equal values
 * compare and hash equal.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import app.navigation3.NavActionIds

class DralaTecEnableSheetDirections private constructor() {
  private class ToSeriesDetailAction(
    private val seriesId: SeriesId?,
    private val seriesIdString: String?,
    private val focusVolumeList: Boolean,
  ) : NavDirections {
    override val actionId: Int = NavActionIds.actionDralaTecEnableSheetToSeriesDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle put method is chosen from SeriesId's class at runtime, and a null seriesId is
        // stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", seriesId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", seriesId as Serializable?)
        }
        result.putString("seriesIdString", this.seriesIdString)
        // The key is focus_volume_list, not the property name, so the receiving side must read
        // that spelling.
        result.putBoolean("focus_volume_list", this.focusVolumeList)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false
      other as ToSeriesDetailAction
      if (seriesId != other.seriesId) return false
      if (seriesIdString != other.seriesIdString) return false
      if (focusVolumeList != other.focusVolumeList) return false
      return true
    }

    override fun hashCode(): Int {
      // With all defaults, null seriesId gives 0 and null string gives 31*0 + 0. Then false adds
      // 31*0 + 1237, which gives 1237.
      var result = seriesId?.hashCode() ?: 0
      result = 31 * result + (seriesIdString?.hashCode() ?: 0)
      result = 31 * result + focusVolumeList.hashCode()
      return result
    }

    override fun toString(): String =
        "DralaTecEnableSheetToSeriesDetail(seriesId=$seriesId, " +
            "seriesIdString=$seriesIdString, focusVolumeList=$focusVolumeList)"
  }

  companion object {
    @CheckResult
    public fun actionToSeriesDetail(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false,
    ): NavDirections = ToSeriesDetailAction(seriesId, seriesIdString, focusVolumeList)
  }
}
