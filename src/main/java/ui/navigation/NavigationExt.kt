/*
 * Navigates along an action only when it is found, first on the current destination and then on
 * the graph, and it doesn't lead to the current destination.
 */
package ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController.navigateIfNotCurrent(direction: NavDirections, options: NavOptions? = null) {
    val id = direction.actionId
    val action = currentDestination?.getAction(id) ?: graph.getAction(id)

    if (action != null) {
        if (currentDestination?.id != action.destinationId) {
            navigate(direction, options)
        }
    }
}
