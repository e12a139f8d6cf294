/*
 * Adds fragments from a navigation graph as headless fragments, outside any container and outside
 * the NavController's back stack. Each FragmentDestination reads its fragment class from the
 * android:name attribute when the graph is inflated. Navigate later builds an instance through L,
 * hands it the arguments and commits an add under a fixed tag. Because navigate returns null, the
 * controller records nothing, and popBackStack just reports success.
 */
package app.navigation4

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.R

@Navigator.Name("empty_view_fragment")
class EmptyViewFragmentNavigator(
    private val fragmentManager: FragmentManager,
) : Navigator<EmptyViewFragmentNavigator.FragmentDestination>() {

    override fun popBackStack(): Boolean = true

    override fun createDestination(): FragmentDestination = FragmentDestination(this)

    override fun navigate(
        destination: FragmentDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Extras?,
    ): NavDestination? {
        // Committing after the host has saved its state would throw, so the request is dropped
        // instead.
        if (fragmentManager.isStateSaved) {
            return null
        }
        val frag: Fragment = destination.L(args)
        fragmentManager.beginTransaction().apply {
            add(frag, TAG)
            commit()
        }
        return null
    }

    companion object {
        private const val TAG = "EmptyViewFragmentNavigator"
    }

    class FragmentDestination(navigator: Navigator<out NavDestination>) : NavDestination(navigator) {

        /**
         * Stays null when the graph entry has no android:name, in which case L throws.
         */
        private var fragmentClass: Class<out Fragment?>? = null

        override fun onInflate(
            context: Context,
            attrs: AttributeSet,
        ) {
            super.onInflate(context, attrs)

            context.resources.obtainAttributes(attrs, R.styleable.FragmentNavigator).apply {
                val className = getString(R.styleable.FragmentNavigator_android_name)
                    if (className != null) {
                        fragmentClass = NavDestination.parseClassFromName(context, className, Fragment::class.java)
                    }
                    // The TypedArray is recycled after reading, whether or not a class name was
                    // found.
                    recycle()
            }
        }

        fun L(args: Bundle?): Fragment {
            fragmentClass?.let {
                // Reflection needs a public no-argument constructor on the fragment class.
                val frag = it.newInstance()
                if (frag != null) {
                    args?.let {
                        frag.arguments = it
                    }
                    return frag
                }
            }
            throw IllegalStateException("fragment class not set")
        }
    }

    class NavigationExtras: Extras{
        fun getRequestKey(): String {
            throw NullPointerException()
        }
        fun getRequestCode(): Int? {
            throw NullPointerException()
        }
    }
}
