/*
 * Gives the featured series screen a static-style way to build series detail directions by passing
 * all three arguments unchanged to SeriesDirections.toSeriesDetail.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections

class FeaturedSeriesDirections {

  companion object {
    /**
     * CheckResult makes lint warn when a caller drops the returned directions.
     */
    @CheckResult
    fun toSeriesDetail(
      seriesId: SeriesId? = null,
      seriesIdString: String? = null,
      focusVolumeList: Boolean = false
    ): NavDirections = SeriesDirections.toSeriesDetail(seriesId, seriesIdString, focusVolumeList)
  }
}
