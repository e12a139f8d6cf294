/*
 * Supplies CreationExtras for view model creation, using the caller-given producer when one exists
 * and otherwise the hosting activity's defaults.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer2 = extrasProducer
        if (extrasProducer2 != null) {
            val creationExtras = extrasProducer2.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // Used when there is no producer or it yields null; requireActivity throws if the fragment
        // is not attached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
