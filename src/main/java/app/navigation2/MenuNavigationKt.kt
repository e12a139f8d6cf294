/*
 * Connects a navigation bar to a NavController in both directions: selecting an item navigates to
 * the destination with the item's id, and each destination change checks the items whose ids
 * appear in the new destination's hierarchy. The destination listener holds the view only weakly
 * and unregisters itself once the view has been collected.
 */
package app.navigation2

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.R
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item ->
        onNavItemSelected(item, navController)
    }

    // A strong reference would let the controller's listener keep the view alive after it is gone.
    val weakReference = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = weakReference.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }
            val menu = view.menu
            for (h in 0 until menu.size()) {
                val item = menu.getItem(h)
                // Parent graphs match too, so an item for a nested graph stays checked for any
                // destination inside it.
                if (destination.matchesDestination(item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}

private fun NavDestination.matchesDestination(destId: Int): Boolean =
    hierarchy.any { it.id == destId }

private fun onNavItemSelected(item: MenuItem, navController: NavController): Boolean {
    // Delegate navigation to the NavController
    val startDestination = navController.graph.findStartDestination()
    // Build navOptions, flagging singleTop and flagging restoreState if the
    // item is not the startDestination
    val builder = NavOptions.Builder().setLaunchSingleTop(true)
    if (startDestination.id != item.itemId) {
        builder.setRestoreState(true)
    }
    // Activity destinations use view animations, all others use animators
    if (navController.currentDestination!!.parent!!.findNode(item.itemId) is ActivityNavigator.Destination) {
        builder.setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
    } else {
        builder.setEnterAnim(R.animator.nav_default_enter_anim)
            .setExitAnim(R.animator.nav_default_exit_anim)
            .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
            .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
    }
    // Pop up to the start destination of the graph
    if (item.order and Menu.CATEGORY_SECONDARY == 0) {
        builder.setPopUpTo(startDestination.id, false, startDestination.id != item.itemId)
    }
    val options = builder.build()
    // An item id the graph cannot navigate to makes navigate throw IllegalArgumentException, which
    // is reported as an unhandled selection.
    return try {
        navController.navigate(item.itemId, null, options)
        // Return true only if the destination we've navigated to matches the MenuItem
        navController.currentDestination?.matchesDestination(item.itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}
