/*
 * Declares the screens and URIs the campaign feature can open, leaving the actual navigation to
 * subclasses.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.net.Uri
import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

abstract class CampaignNavigator : NavigatorBase() {

    abstract fun openSeries(seriesId: SeriesId)

    abstract fun openSeriesDetail(seriesId: SeriesId)

    abstract fun openUri(uri: Uri)
}
