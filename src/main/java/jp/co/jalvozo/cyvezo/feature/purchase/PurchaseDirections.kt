/*
 * Provides factory functions for the actions leaving the purchase screen, each returning
 * NavDirections for a NavController. The DralaTec sheet and close actions carry no arguments,
 * while series detail and sign-up promotion pass the series id on to SeriesDirections.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.navigation3.SeriesDirections
import androidx.navigation.ActionOnlyNavDirections
import app.navigation3.NavActionIds

class PurchaseDirections private constructor() {
  companion object {
    @CheckResult
    public fun dralaTecDirections(): NavDirections =
        ActionOnlyNavDirections(NavActionIds.dralaTecEnableSheet)

    @CheckResult
    public fun seriesDetailDirections(seriesId: SeriesId): NavDirections =
        SeriesDirections.toSeriesDetail(seriesId)

    /**
     * Leaves the purchase destination; the graph's action pops it.
     */
    @CheckResult
    public fun close(): NavDirections = ActionOnlyNavDirections(R.id.purchaseClose)

    @CheckResult
    public fun signUpPromotion(seriesId: SeriesId): NavDirections =
        SeriesDirections.toSignUpPromotion(seriesId)
  }
}
