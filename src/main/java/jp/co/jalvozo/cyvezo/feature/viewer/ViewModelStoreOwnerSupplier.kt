/*
 * Casts whatever the producer returns to ViewModelStoreOwner, and throws ClassCastException when
 * the result is not one.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val producer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
