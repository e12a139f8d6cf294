package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections

/**
 * The constructor is private, so this class only holds static factories. Both delegate to
 * SeriesDirections.
 */
class PurchaseDirections private constructor() {
  companion object {
    @CheckResult
    public fun dralaTecDirections(): NavDirections =
        SeriesDirections.dralaTecDirections()

    /**
     * seriesId is required here, unlike the optional seriesId in actionToSeriesDetail.
     */
    @CheckResult
    public fun seriesDetailDirections(seriesId: SeriesId): NavDirections =
        SeriesDirections.seriesDetailDirections(seriesId)
  }
}
