/*
 * Supplies the activity's view model store, so view models obtained through it live at activity
 * scope.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
