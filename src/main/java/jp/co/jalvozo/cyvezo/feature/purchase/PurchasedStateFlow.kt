/*
 * Wraps a Boolean flow so each collection routes values through a PurchasedStateCollector, which
 * updates the view model's purchased flag before downstream sees each value.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchasedStateFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: PurchaseDialogViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val stateCollector = PurchasedStateCollector<Boolean>(collector, viewModel)
        upstream.collect(stateCollector)
    }
}
