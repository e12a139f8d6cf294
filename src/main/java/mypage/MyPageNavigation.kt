/*
 * Sets the flag's isEnabled from the current fragment and destination. It is forced on for
 * MyListFragment and forced off for FragmentProvider fragments or listed top-level destinations;
 * otherwise it keeps its value.
 */
package mypage

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.billing2.FeatureFlag
import jp.co.jalvozo.cyvezo.feature.mypage.FragmentProvider
import jp.co.jalvozo.cyvezo.feature.mypage.MyListFragment

fun FeatureFlag.syncMyPageNavigation(
    currentFragment: Fragment,
    navController: NavController,
    topLevelNonMyPageNavigationIds: List<Int>,
) {
    val navigationId = navController.currentDestination?.id
    // MyListFragment is checked first, so it wins even if it is also a FragmentProvider. A plain
    // fragment at a listed id turns the flag off. With no destination the id is null, which is
    // never in the list, so the flag is kept.
    isEnabled = (when (currentFragment) {
        is MyListFragment -> true
        // Outside the top-level non-my-page destinations the current state is kept
        else -> if (navigationId !in topLevelNonMyPageNavigationIds && currentFragment !is FragmentProvider) isEnabled else false
    })
}
