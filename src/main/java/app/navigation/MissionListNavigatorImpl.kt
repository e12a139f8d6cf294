package app.navigation

import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.feature.mission.MissionActions
import jp.co.jalvozo.cyvezo.feature.mission.MissionListDirections

/**
 * Navigation from the mission list (MissionListViewModel): back, the mission home, and the
 * ticket series list behind the login-bonus tap.
 */
class MissionListNavigatorImpl : MissionActions() {
    // MissionListViewModel.onLoginBonusClick (MissionTicketSeriesTapEvent).
    override fun onRetry() = navigateSafe(MissionListDirections.toVerticalSeriesList(VerticalSeriesListType.ticket))

    // MissionListViewModel.navigateBack.
    override fun onDismiss() = navigateBack()

    // MissionListViewModel.navigateToMissions.
    override fun onRefresh() = navigateSafe(MissionListDirections.toMissionHome())
}
