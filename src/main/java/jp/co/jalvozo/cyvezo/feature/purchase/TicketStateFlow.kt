/*
 * Wraps a Vouchers flow so each collection passes values through a TicketStateCollector, giving
 * collectors one PurchaseAvailability per voucher update.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.common.strings.Vouchers

class TicketStateFlow(
    private val upstream: Flow<Vouchers>,
    private val viewModel: PurchaseDialogViewModel,
) : Flow<PurchaseAvailability> {
    override suspend fun collect(collector: FlowCollector<PurchaseAvailability>) {
        val stateCollector = TicketStateCollector<PurchaseAvailability>(collector, viewModel)
        upstream.collect(stateCollector)
    }
}
