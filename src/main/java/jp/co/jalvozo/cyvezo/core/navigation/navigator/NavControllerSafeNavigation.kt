package jp.co.jalvozo.cyvezo.core.navigation.navigator

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigates only when the current destination (or the graph) knows the action, so a second tap
 * that arrives after the first navigation has left that destination is dropped instead of throwing.
 */
fun NavController.doNavigateSafe(direction: NavDirections, options: NavOptions? = null) {
    val destination = currentDestination ?: return
    if (destination.getAction(direction.actionId) != null || graph.getAction(direction.actionId) != null) {
        navigate(direction, options)
    }
}
