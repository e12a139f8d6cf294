/*
 * Supplies CreationExtras from three sources in order: the optional producer, then the lazily
 * resolved owner's defaults, then an empty set.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer2 = extrasProducer
        if (extrasProducer2 != null) {
            val creationExtras = extrasProducer2.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The owner is resolved only when the producer is absent or returns null, so otherwise the
        // Lazy stays untouched.
        val owner = ownerLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        if (factory != null) {
            return factory.defaultViewModelCreationExtras
        }
        // An owner without a default factory gets CreationExtras.Empty.
        return CreationExtras.Empty
    }
}
