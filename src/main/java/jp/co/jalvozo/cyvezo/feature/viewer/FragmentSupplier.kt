/*
 * Returns the fragment it was built with on every call.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
