/*
 * Base for navigators that hold a NavController only while the bound lifecycle is resumed. Every
 * navigation method acts on that stored controller and does nothing while it is null, for example
 * when paused or after destroy. bind, called directly or through observeNavigation, accepts one
 * owner at a time; onDestroy clears that owner so a later one can bind.
 */
package ui.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

abstract class NavigatorBase {
    /**
     * Set in onResume and cleared in onPause.
     */
    private var navController: NavController? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun observeNavigation(fragment: Fragment) {
        // Fires for each new view lifecycle owner; a null value means the view is gone and is
        // skipped. The check in bind passes only if onDestroy has already cleared the previous
        // owner.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) {
            if (it != null) {
                bind(fragment.viewLifecycleOwner, fragment.findNavController())
            }
        }
    }

    fun bind(lifecycleOwner: LifecycleOwner, navController: NavController) {
        // Throws IllegalStateException while an earlier owner is still bound.
        check(this.lifecycleOwner == null) {
            "Cannot bind to Navigator twice"
        }

        this.lifecycleOwner = lifecycleOwner

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                this@NavigatorBase.navController = navController
            }

            override fun onPause(owner: LifecycleOwner) {
                this@NavigatorBase.navController = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                this@NavigatorBase.lifecycleOwner = null
            }
        })
    }

    protected fun navigateFrom(@IdRes fromDestinationId: Int, direction: NavDirections, options: NavOptions? = null) {
        withNavController {
            // Does nothing when another destination is current, for example after the screen that
            // asked for navigation has already been left.
            if (currentDestination?.id == fromDestinationId) {
                navigate(direction, options)
            }
        }
    }

    protected fun withNavController(block: NavController.() -> Unit) {
        navController?.block()
    }

    protected fun navigateSafe(direction: NavDirections, options: NavOptions? = null) {
        navController?.navigateIfNotCurrent(direction, options)
    }

    // The navigator impls call these names; they do the same as navigateSafe, navigateFrom,
    // withNavController and navigateUp.
    protected fun safeNavigate(direction: NavDirections, options: NavOptions? = null) = navigateSafe(direction, options)

    protected fun safeNavigateFrom(@IdRes fromDestinationId: Int, direction: NavDirections) = navigateFrom(fromDestinationId, direction)

    protected fun withLocalNavController(block: (NavController) -> Unit) = withNavController(block)

    fun navigateBack() = navigateUp()

    fun navigateUp() {
        navController?.navigateUp()
    }

    fun setBackStackResult(key: String, value: Any) {
        // Puts the value into the saved state of the entry below the current one, where that
        // screen can read it. Nothing happens when there is no controller or no previous entry.
        navController?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
