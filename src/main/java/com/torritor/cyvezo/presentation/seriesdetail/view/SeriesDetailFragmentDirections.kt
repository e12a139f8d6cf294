/*
 * Builds the navigation directions for the series detail screen by passing all three arguments
 * unchanged to SeriesDirections.toSeriesDetail.
 */
package com.torritor.cyvezo.presentation.seriesdetail.view

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections

class SeriesDetailFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun toDetail(
            seriesId: SeriesId? = null,
            seriesIdString: String? = null,
            focusVolumeList: Boolean = false
        ): NavDirections {
            return SeriesDirections.toSeriesDetail(seriesId, seriesIdString, focusVolumeList)
        }
    }
}
