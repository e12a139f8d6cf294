package jp.co.jalvozo.cyvezo.feature.mypage

import com.torritor.cyvezo.domain.model.id.SeriesId
import ui.navigation.NavigatorBase

/**
 * Navigation from the my-list tab: a series opens with its volume list in front when it is
 * listed because a new volume came out.
 */
abstract class MyPageNavigator : NavigatorBase() {
    abstract fun openSeries(seriesId: SeriesId, isNewVolumeReleased: Boolean)
}
