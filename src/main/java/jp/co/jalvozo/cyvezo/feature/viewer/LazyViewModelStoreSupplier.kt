/*
 * Reads the owner from the Lazy, creating it on first use, and returns that owner's view model
 * store.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
