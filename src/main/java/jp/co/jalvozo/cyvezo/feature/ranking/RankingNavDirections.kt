/*
 * Passes its arguments unchanged to SeriesDirections.toSeriesDetail, so ranking screens reach
 * series detail through this one call. @CheckResult flags callers that drop the returned
 * directions.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections

class RankingNavDirections {
    companion object {
        @CheckResult
        fun toRankingDirections(
            seriesId: SeriesId? = null,
            seriesIdString: String? = null,
            focusVolumeList: Boolean = false
        ): NavDirections = SeriesDirections.toSeriesDetail(seriesId,seriesIdString,focusVolumeList)
    }
}
