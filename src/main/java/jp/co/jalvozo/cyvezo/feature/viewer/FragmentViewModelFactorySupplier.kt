/*
 * Supplies the hosting activity's default view model factory, read at call time, so the fragment
 * must already be attached.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
