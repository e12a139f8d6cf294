/*
 * Builds the navigation directions for going from search to a series screen. The companion factory
 * wraps three optional values in a private NavDirections object. Each read of its arguments
 * property packs them into a new Bundle under fixed keys. Equality and hashing cover all three
 * fields, so two directions built with the same values compare equal.
 */
package com.torritor.cyvezo.presentation.discover.view

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import app.navigation3.NavActionIds

public class SearchDirections {
  private class ActionSearchToSeries(
    private val seriesId: SeriesId?,
    private val seriesIdString: String?,
    private val focusVolumeList: Boolean
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.actionSearchToSeries

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The series id goes in as Parcelable or Serializable, whichever SeriesId implements
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable?)
        }
        // If SeriesId implements neither interface, the bundle gets no seriesId entry, but these
        // two keys are always written, even when the string is null.
        result.putString("seriesIdString", this.seriesIdString)
        result.putBoolean("focus_volume_list", this.focusVolumeList)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSearchToSeries) return false

      if (seriesId != other.seriesId) return false
      if (seriesIdString != other.seriesIdString) return false
      if (focusVolumeList != other.focusVolumeList) return false

      return true
    }

    public override fun hashCode(): Int {
      // With both ids null and focusVolumeList false, the result is 31 * (31 * 0 + 0) + 1237,
      // which is 1237, the JVM hash of false.
      var result = seriesId?.hashCode() ?: 0
      result = 31 * result + (seriesIdString?.hashCode() ?: 0)
      result = 31 * result + focusVolumeList.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionSearchToSeries(seriesId=$seriesId, seriesIdString=$seriesIdString, focusVolumeList=$focusVolumeList)"
  }

  public companion object {
    /**
     * The factory only builds the value; nothing navigates until the caller passes it to a
     * navigation call. With no arguments it yields null ids and false.
     */
    @CheckResult
    public fun actionSearchToSeries(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false,
    ): NavDirections = ActionSearchToSeries(seriesId, seriesIdString, focusVolumeList)
  }
}
