/*
 * Declares the one openSeries step that a purchased series screen calls; subclasses supply how it
 * navigates.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

/**
 * Opens a purchased series (PurchasedSeriesViewModel).
 */
abstract class PurchasedSeriesNavigator : NavigatorBase() {
    abstract fun openSeries(seriesId: SeriesId)
}
