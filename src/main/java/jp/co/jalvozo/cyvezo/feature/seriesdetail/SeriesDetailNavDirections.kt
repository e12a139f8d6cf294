/*
 * Each call builds a new NavDirections that pairs the global series detail action id with a bundle
 * holding the series id and the referrer.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer

/**
 * The global series-detail action, carrying the screen the series was opened from.
 */
object SeriesDetailNavDirections {
    fun actionToSeriesDetail(seriesId: SeriesId, referrer: DralaTecReferrer): NavDirections =
        object : NavDirections {
            override val actionId: Int = NavActionIds.seriesDetail
            // The destination reads its arguments by these keys, so renaming one here breaks its
            // lookup there.
            override val arguments = bundleOf("seriesId" to seriesId, "referrer" to referrer)
        }
}
