package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default ViewModel factory of the lazily resolved owner,
 * falling back to the fragment's own default factory.
 */
class DefaultViewModelFactory(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        var viewModel: ViewModelStoreOwner? =
            viewModelLazy.value
        // Only an owner exposing a default factory can supply one. If it doesn't, or its factory
        // is null, the fragment's own default factory is used.
        if (viewModel is HasDefaultViewModelProviderFactory) {
            val factory: ViewModelProvider.Factory? = viewModel.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        return fragment.defaultViewModelProviderFactory
    }
}
