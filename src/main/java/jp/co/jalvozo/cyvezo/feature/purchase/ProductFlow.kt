/*
 * Adapts a flow of Vouchers into a flow of EventTicketModel: each collection wraps the downstream
 * collector in a ProductFlowCollector, which emits each value's tickets.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.common.strings.EventTicketModel
import app.common.strings.Vouchers

class ProductFlow(
    private val upstream: Flow<Vouchers>,
) : Flow<EventTicketModel> {
    override suspend fun collect(collector: FlowCollector<EventTicketModel>) {
        val bridging = ProductFlowCollector<EventTicketModel>(collector)
        upstream.collect(bridging)
    }
}
