package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import navigation.R
import ui.navigation.NavigatorBase

/**
 * Navigation from the my page hub (MyPageViewModel): the points panel's button opens the point shop,
 * the menu's account item the settings hub (actionMyToSettings; its account row opens the account
 * screen), the banner's sign-up the login/sign-up screen and the my-list FAB the my-list bonus mission.
 */
open class EventMeta : NavigatorBase() {
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) = bind(lifecycle, navController)

    open fun goToNext() = safeNavigate(ActionOnlyNavDirections(R.id.actionMyToPointList))

    open fun goToAccount() = safeNavigate(MyPageDirections.actionMyToSettings())

    open fun goToSignUp() = safeNavigate(MyPageDirections.actionMyToLogin())

    open fun goToMyListBonus() = safeNavigate(ActionOnlyNavDirections(R.id.actionMyToMyListBonus))
}
